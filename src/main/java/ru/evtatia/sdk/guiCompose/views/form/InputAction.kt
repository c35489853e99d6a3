package ru.evtatia.sdk.guiCompose.views.form

/** An action that a text input may offer beside its field; TextInputView shows its own clear action. */
interface InputAction

package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

/** The email code screen waits for its session to start. */
internal object EmailConfirmProgress : EmailConfirmState

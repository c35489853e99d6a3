package ru.evtatia.sdk.auth.socialAccounts.esia.presentation

/** The ESIA screen's view state under the name that the other version of EsiaScreen uses. */
typealias EsiaState = EsiaViewState

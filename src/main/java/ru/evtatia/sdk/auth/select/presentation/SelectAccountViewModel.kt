package ru.evtatia.sdk.auth.select.presentation

import ru.evtatia.sdk.auth.select.AccountListSection
import ru.evtatia.sdk.auth.select.SelectAccountAction
import ru.evtatia.sdk.auth.select.SelectEvent
import ru.evtatia.sdk.march.RuntimeViewModel

/** Runs the account list screen (made by SelectAccountViewModelFactory). */
typealias SelectAccountViewModel = RuntimeViewModel<AccountListSection, SelectAccountAction, SelectEvent>

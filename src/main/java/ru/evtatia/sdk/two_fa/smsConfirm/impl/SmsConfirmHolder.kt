package ru.evtatia.sdk.two_fa.smsConfirm.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mvi.Out
import mvi.input
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.EntryPointActivity
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm
import viewmodel.SmsConfirmViewModel

/**
 * Makes the SMS confirmation view model of one process: it starts in [state] and asks for an SMS
 * session at once.
 */
internal class SmsConfirmHolder(
    config: Config,
    val interactor: SmsConfirmInteractor,
    private val analytics: SmsConfirmAnalytics?,
    entryPointActivity: EntryPointActivity,
) : ViewModelProvider.Factory {

    val state = SmsConfirm.State.Init(config.processId)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SmsConfirmViewModel(
        initial = { Out(state) { input { StartSessionFromStateContinuation() } } },
        logic = { SmsConfirmReducer(showState, showEffect, source, interactor, analytics) },
    ) as T
}

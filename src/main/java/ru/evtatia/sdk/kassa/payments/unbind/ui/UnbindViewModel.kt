package ru.evtatia.sdk.kassa.payments.unbind.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.evtatia.sdk.kassa.payments.metrics.ActionUnbindCardStatusParam
import ru.evtatia.sdk.kassa.payments.metrics.MetricsReporter
import ru.evtatia.sdk.kassa.payments.model.PaymentFailure
import ru.evtatia.sdk.kassa.payments.model.PaymentSuccess
import ru.evtatia.sdk.kassa.payments.unbind.impl.UnbindRepository

/**
 * What the unbind card screen shows: no card yet, the card (with the error of the last failed
 * try, if any), the request in progress, or the card unbound.
 */
sealed interface UnbindCardState {
    data object NoCard : UnbindCardState
    data class Card(val bindingId: String, val error: Throwable? = null) : UnbindCardState
    data object Progress : UnbindCardState
    data object Unbound : UnbindCardState
}

/**
 * Unbinds the shown saved card through the payment service and reports the outcome under
 * actionUnbindCardStatus. A failed try leaves the card shown with its error, so it can be tried
 * again.
 */
class UnbindViewModel(
    private val metricsReporter: MetricsReporter,
    private val unbindRepository: UnbindRepository,
) : ViewModel() {

    private val mutableState = MutableStateFlow<UnbindCardState>(UnbindCardState.NoCard)
    val state: StateFlow<UnbindCardState> = mutableState.asStateFlow()

    fun showCard(bindingId: String) {
        mutableState.value = UnbindCardState.Card(bindingId)
    }

    fun unbindCard() {
        val card = mutableState.value as? UnbindCardState.Card ?: return
        mutableState.value = UnbindCardState.Progress
        viewModelScope.launch {
            when (val result = unbindRepository.unbindCard(card.bindingId)) {
                is PaymentSuccess -> {
                    report(UnbindCardStatus("Success"))
                    mutableState.value = UnbindCardState.Unbound
                }
                is PaymentFailure -> {
                    report(UnbindCardStatus("Fail"))
                    mutableState.value = UnbindCardState.Card(card.bindingId, result.throwable)
                }
            }
        }
    }

    private fun report(param: ActionUnbindCardStatusParam) {
        metricsReporter.putParam(param.key, param.value)
    }

    private class UnbindCardStatus(private val status: String) : ActionUnbindCardStatusParam() {
        override fun getValue(): String = status
    }
}

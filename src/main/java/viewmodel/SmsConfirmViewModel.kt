/*
 * Binds the SMS confirmation feature to the runtime under the name "SmsConfirm". The caller
 * supplies the start state and the action handling as initial and logic.
 */
package viewmodel

import kotlinx.coroutines.flow.Flow
import mvi.Out
import ru.evtatia.sdk.march.Configuration
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/**
 * Runs the SMS confirmation screen's feature; the screen reads [state] and sends its actions through
 * [accept].
 */
internal class SmsConfirmViewModel(
    initial: Configuration<SmsConfirm.State, SmsConfirm.Action, SmsConfirm.Effect>.() -> Out<SmsConfirm.State, SmsConfirm.Action>,
    logic: Configuration<SmsConfirm.State, SmsConfirm.Action, SmsConfirm.Effect>.() -> (SmsConfirm.State, SmsConfirm.Action) -> Out<SmsConfirm.State, SmsConfirm.Action>,
) : RuntimeViewModel<SmsConfirm.State, SmsConfirm.Action, SmsConfirm.Effect>("SmsConfirm", initial, logic) {

    /**
     * Only the states are exposed here, as a typed Flow; this class gives effects and exceptions
     * no accessor.
     */
    val state: Flow<SmsConfirm.State> get() = states

    fun accept(action: SmsConfirm.Action) = handleAction(action)
}

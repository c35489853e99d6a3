/*
 * Builds the phone-entry feature's starting output from its configuration: the state begins as
 * Idle, and the block given to Out passes a PreLoadSource made from that same configuration to
 * input.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEffect
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEvent
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEventState
import mvi.Out
import mvi.input
import ru.evtatia.sdk.march.Configuration

// Starts the feature in the pre-load state together with its first command.
internal object InitialStateFactory :
    (Configuration<PhoneEnterEventState, PhoneEnterEvent, PhoneEnterEffect>) -> Out<PhoneEnterEventState, PhoneEnterEvent> {

    /**
     * The object itself is the function type, so it can be handed directly to RuntimeViewModel as
     * the feature's initial-output factory, as PhoneEnterViewModelFactory does.
     */
    override fun invoke(scope: Configuration<PhoneEnterEventState, PhoneEnterEvent, PhoneEnterEffect>): Out<PhoneEnterEventState, PhoneEnterEvent> {
        return Out(PhoneEnterEventState.Idle) { input(PreLoadSource(scope)) }
    }
}

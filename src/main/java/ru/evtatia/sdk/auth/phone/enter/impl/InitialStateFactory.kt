package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter
import mvi.Out
import mvi.input
import ru.evtatia.sdk.march.Configuration

// Starts the feature in the pre-load state together with its first command.
internal object InitialStateFactory :
    (Configuration<PhoneEnter.State, PhoneEnter.Action, PhoneEnter.Effect>) -> Out<PhoneEnter.State, PhoneEnter.Action> {

    override fun invoke(scope: Configuration<PhoneEnter.State, PhoneEnter.Action, PhoneEnter.Effect>): Out<PhoneEnter.State, PhoneEnter.Action> {
        // The first command, PreLoadSource, gets the same scope the factory receives.
        return Out(PhoneEnter.State.PreLoad) { input(PreLoadSource(scope)) }
    }
}

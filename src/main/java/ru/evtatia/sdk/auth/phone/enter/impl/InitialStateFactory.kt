package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter
import ru.evtatia.sdk.march.i_2
import ru.evtatia.sdk.march.k_2

// Starts the feature in the pre-load state together with its first command.
internal object InitialStateFactory : (k_2) -> Any {

    override fun invoke(scope: k_2): Any {
        // The first command, PreLoadSource, gets the same scope the factory receives.
        return i_2.c.a(PhoneEnter.State.PreLoad, PreLoadSource(scope))
    }
}

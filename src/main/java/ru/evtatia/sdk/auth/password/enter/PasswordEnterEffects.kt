package ru.evtatia.sdk.auth.password.enter

import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.router.AuthRoute

// The password step's effects of the other version that PasswordEnterEffectsHandler handles.

/** The failure [message] is shown as a notice. */
data class PasswordEnterNavigateEffect(val message: Failure) : PasswordEnterEffect

/** The step waits for the server. */
object PasswordEnterLoadingEffect : PasswordEnterEffect

/** A letter to the support address is opened. */
object PasswordEnterSupportEffect : PasswordEnterEffect

/** The flow goes on to [target]. */
data class PasswordEnterRouteEffect(val target: AuthRoute) : PasswordEnterEffect

object PasswordEnterBackEffect : PasswordEnterEffect

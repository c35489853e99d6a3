package ru.evtatia.sdk.auth.router.auth

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.router.AuthRoute

/**
 * Moves between the screens of the sign-in flow.
 */
interface AuthRouter {

    /** Returns to the previous screen. */
    fun back()

    /** Leaves the sign-in flow. */
    fun close()

    fun finish()

    fun finishFlow()

    /** Starts the flow again from its first screen. */
    fun reset()

    fun openResend()

    fun navigateToLogin()

    /** Opens [route], coming from the screen opened with [from]. */
    fun navigate(route: AuthRoute, from: AuthRoute)

    /**
     * Opens the screen of the registration [step] that the server answered, coming from [from]; with
     * none, the process of [from] is done and goes on to its authorization.
     */
    fun openStep(step: RegistrationProcess?, from: AuthRoute)

    /**
     * Opens the step [process] that the server answered to the password of [from]; with none, the
     * process of [from] is signed in and goes on to its authorization.
     */
    fun navigateNext(config: Config, from: AuthRoute.PasswordEnter, process: RegistrationProcess?)

    /** Opens the screen of the login step [loginProcess] that the server answered, coming from [initiator]. */
    fun proceed(loginProcess: LoginProcess, initiator: AuthRoute)

    /** The password of the process of [from] is set; [token] signs the user in. */
    fun onPasswordCreated(token: String, from: AuthRoute.PasswordCreate)

    /** The registration of the process of [from] is complete; [token] signs the user in. */
    fun onRegistrationCompleted(token: String, from: AuthRoute.PasswordCreate)

    /** The process of [from] is authorized with the access token [result]. */
    fun navigateToSuccess(result: String, from: AuthRoute.AuthFinishingSuccess)

    /** The sign-in of [from] can't be finished because of [failure]. */
    fun navigateToError(failure: Failure, from: AuthRoute.AuthFinishingSuccess)
}

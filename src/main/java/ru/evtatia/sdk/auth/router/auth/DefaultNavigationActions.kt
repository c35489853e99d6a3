/*
 * Keeps the sign-in flow's back stack as a Compose state list of routes, so readers of it
 * recompose on change; the last entry is the current screen. Every forward move goes through
 * navigate, which appends and drops an AuthLoading it leaves from the top. back pops, or finishes
 * the activity at the root. openStep, proceed and the password callbacks turn server answers into
 * the next route, carrying on the process of the route they came from. One flag carries a finished
 * password recovery from navigateToLogin to the next login step.
 */
package ru.evtatia.sdk.auth.router.auth

import android.app.Activity
import androidx.compose.runtime.mutableStateListOf
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterLogin
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterPassword
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcessSetEmail
import ru.evtatia.sdk.auth.api.registrationV2.domain.EmailConfirmation
import ru.evtatia.sdk.auth.api.registrationV2.domain.PasswordCreation
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.router.AuthRoute

/**
 * The back stack of the sign-in flow shown by [activity]; it starts at [start] and closes the
 * activity when the last screen is left.
 */
class DefaultNavigationActions(private val activity: Activity, private val start: AuthRoute) : AuthRouter {

    /**
     * Never empty: it starts with start, back never pops the last entry, and reset and navigate
     * add right after they remove.
     */
    val backStack = mutableStateListOf(start)

    /**
     * last() would throw on an empty list, which the rule above excludes.
     */
    val current: AuthRoute get() = backStack.last()

    override fun back() {
        // At the root, going back leaves the whole flow by finishing the activity.
        if (backStack.size > 1) backStack.removeAt(backStack.lastIndex) else close()
    }

    /**
     * close, finish, finishFlow and finishAuthEntry all finish the activity and leave the stack as
     * it is.
     */
    override fun close() = activity.finish()

    override fun finish() = activity.finish()

    override fun finishFlow() = activity.finish()

    fun finishAuthEntry() = activity.finish()

    /**
     * Leaves exactly one entry, so going back from it finishes the activity.
     */
    override fun reset() {
        backStack.clear()
        backStack.add(start)
    }

    /**
     * Resending pops the current screen instead of opening one.
     */
    override fun openResend() = back()

    /** Set when the login follows a finished password recovery: its login step tells of it once. */
    private var passwordRecovered = false

    override fun navigateToLogin() {
        // Read before reset clears the stack: only a PasswordFinish of PASSWORD_RECOVERY on top
        // sets it, and any other screen clears it.
        passwordRecovered = (current as? AuthRoute.PasswordFinish)?.processType == ProcessType.PASSWORD_RECOVERY
        reset()
    }

    /**
     * Example: with stack [AuthLoading], navigate(SelectAccount, AuthLoading) leaves
     * [SelectAccount]. If that AuthLoading is not on top, or differs by value, nothing is removed
     * and the route is simply added.
     */
    override fun navigate(route: AuthRoute, from: AuthRoute) {
        // The loading step only opens a process: the screen it opens takes its place, so going
        // back does not open another process.
        if (from is AuthRoute.AuthLoading && backStack.last() == from) backStack.removeAt(backStack.lastIndex)
        backStack.add(route)
    }

    override fun openStep(step: RegistrationProcess?, from: AuthRoute) {
        // Only these four routes supply a process id and type; from any other route the step is
        // dropped and nothing opens.
        val (processId, processType) = when (from) {
            is AuthRoute.EmailEnter -> from.processId to from.processType
            is AuthRoute.EmailConfirm -> from.processId to from.processType
            is AuthRoute.PhoneEnter -> from.processId to from.processType
            is AuthRoute.PasswordEnter -> from.processId to from.processType
            else -> return
        }
        // The new route keeps the type of from, but its process id comes from the step.
        when (step) {
            // With no step left, the process of from goes to finishing before any token is known;
            // navigateToSuccess later supplies it.
            null -> navigate(AuthRoute.AuthFinishingSuccess(processId, processType, ""), from)
            is EmailConfirmation -> navigate(
                AuthRoute.EmailConfirm(
                    step.processId, processType, AuthRoute.ExpireAt(step.expireAt), step.email, step.secretLength,
                    AuthRoute.ExpireAt(step.nextResendFrom),
                ),
                from,
            )
            is EnrollmentProcessSetEmail -> navigate(
                AuthRoute.EmailEnter(step.processId, processType, AuthRoute.ExpireAt(step.expireAt), step.prefilledEmail, step.isAddedToBackStack),
                from,
            )
            is PasswordCreation -> navigate(
                AuthRoute.PasswordCreate(step.processId, processType, AuthRoute.ExpireAt(step.expireAt), from is AuthRoute.EmailConfirm),
                from,
            )
        }
    }

    /**
     * Handled like any registration answer, with the PasswordEnter route as origin.
     */
    override fun navigateNext(config: Config, from: AuthRoute.PasswordEnter, process: RegistrationProcess?) = openStep(process, from)

    // A social service's step is started by the screen that got it, so it opens no route.
    override fun proceed(loginProcess: LoginProcess, initiator: AuthRoute) {
        // Built once before the kind is matched, so every login route below shares it.
        val expireAt = AuthRoute.ExpireAt(loginProcess.expireAt)
        // Every login step opens under ProcessType.LOGIN. passwordRecovered is read and reset in
        // one expression, so only the first login screen after a recovery sees it as true.
        when (loginProcess) {
            is LoginProcessEnterLogin -> navigate(
                AuthRoute.LoginEnter(loginProcess.processId, ProcessType.LOGIN, expireAt, passwordRecovered.also { passwordRecovered = false }),
                initiator,
            )
            is LoginProcessEnterPassword -> navigate(
                AuthRoute.PasswordEnter(loginProcess.processId, ProcessType.LOGIN, expireAt, loginProcess.account),
                initiator,
            )
            is LoginProcessConfirmPhone -> navigate(AuthRoute.PhoneConfirm(loginProcess.processId, ProcessType.LOGIN, loginProcess.phone), initiator)
            is LoginProcessEnterOauthCode -> Unit
        }
    }

    // A recovered password ends on its own screen; the user then signs in with it.
    override fun onPasswordCreated(token: String, from: AuthRoute.PasswordCreate) =
        if (from.processType == ProcessType.PASSWORD_RECOVERY) navigate(AuthRoute.PasswordFinish(from.processType), from) else finishing(token, from)

    /**
     * Completing registration always goes to finishing, whatever the process type.
     */
    override fun onRegistrationCompleted(token: String, from: AuthRoute.PasswordCreate) = finishing(token, from)

    /**
     * Opens finishing with the token and the process of the password route.
     */
    private fun finishing(token: String, from: AuthRoute.PasswordCreate) =
        navigate(AuthRoute.AuthFinishingSuccess(from.processId, from.processType, token), from)

    /**
     * The copy goes on top of from, which stays below it on the stack.
     */
    override fun navigateToSuccess(result: String, from: AuthRoute.AuthFinishingSuccess) =
        navigate(from.copy(accessToken = result), from)

    /**
     * The failure screen goes on top of the finishing route, so back returns to it.
     */
    override fun navigateToError(failure: Failure, from: AuthRoute.AuthFinishingSuccess) =
        navigate(AuthRoute.AuthFinishingFailure(failure), from)
}

package ru.evtatia.sdk.auth.select.impl

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcessSetEmail
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.login.LoginEnterInteractor
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.select.AccountSelected
import ru.evtatia.sdk.auth.select.ProcessTypeChosenAction
import ru.evtatia.sdk.auth.select.RequestServiceAction
import ru.evtatia.sdk.auth.select.SelectAccount
import ru.evtatia.sdk.auth.select.SelectAccountAction
import ru.evtatia.sdk.auth.select.SelectServicesAction

/** Tells the current time; the expiry of a process is checked against it. */
fun interface SelectAccountClock {
    fun now(): OffsetDateTime
}

/**
 * Work of the account list screen against the sign-in [server]: a chosen account goes on with the
 * login step that the server answers for it (the account's uid is its login), a new account with
 * the email step of the process.
 */
internal class AccountSelectionInteractor(
    private val server: LoginEnterInteractor,
    val clock: SelectAccountClock = SelectAccountClock { OffsetDateTime.now() },
) : SelectAccountInteractor {

    suspend fun selectAccount(processType: ProcessType, accountId: String, clientId: String): SelectAccountAction =
        try {
            SelectServicesAction(server.enterLogin(clientId, accountId))
        } catch (failure: Failure) {
            ProcessTypeChosenAction(failure)
        }

    fun createNewAccount(action: AccountSelected): SelectAccountAction =
        RequestServiceAction(
            AuthRoute.EmailEnter(action.processId, action.processType, null, action.prefilledEmail, action.addToBackStack),
        )

    override suspend fun checkExpiration(
        processId: String,
        expireAt: AuthRoute.ExpireAt?,
        uid: String,
        processType: ProcessType,
    ): SelectAccount.Action = try {
        SelectAccount.Action.SelectAccountSuccess(server.enterLogin(processId, uid))
    } catch (failure: Failure) {
        SelectAccount.Action.ShowFailure(failure)
    }

    override suspend fun setEmail(
        processType: ProcessType,
        processId: String,
        prefilledEmail: String?,
        addToBackStack: Boolean,
    ): SelectAccount.Action = SelectAccount.Action.EnrollmentSuccess(
        EnrollmentProcessSetEmail(processId, clock.now().plusMinutes(10), addToBackStack, prefilledEmail),
    )
}

package ru.evtatia.sdk.auth.select

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.router.AuthRoute

/** The one state of the account list screen: the accounts come with its route. */
object AccountListSection

/** What the screen and the sign-in server tell the account list screen. */
sealed interface SelectAccountAction

/** The screen is shown for a process of [processType]. */
data class ProcessTypeSelected(val processType: ProcessType) : SelectAccountAction

/** The user asks for a new account in the process [processId]. */
data class AccountSelected(
    val processId: String,
    val prefilledEmail: String?,
    val addToBackStack: Boolean,
    val processType: ProcessType,
) : SelectAccountAction

/** The user tapped the account [accountId] in the process [clientId], which expires at [deadline]. */
data class AccountTappedAction(
    val accountId: String,
    val clientId: String,
    val deadline: OffsetDateTime?,
    val processType: ProcessType,
) : SelectAccountAction

/** The user confirmed the expiry dialog. */
object BackRequested : SelectAccountAction

/** The process expired before an account was chosen. */
object CloseAction : SelectAccountAction

data class ShowAccountAction(val service: AuthRoute) : SelectAccountAction

/** The server answered the chosen account with the login step [account]. */
data class SelectServicesAction(val account: LoginProcess) : SelectAccountAction

/** The server refused the chosen account with [processType]. */
data class ProcessTypeChosenAction(val processType: Failure) : SelectAccountAction

data class CreateNewAccountAction(val account: AuthRoute) : SelectAccountAction

/** The screen of [service] opens next. */
data class RequestServiceAction(val service: AuthRoute) : SelectAccountAction

/** What the account list screen is told to do. */
sealed interface SelectEvent

/** The process expired: the expiry dialog is shown. */
object AccountsLoaded : SelectEvent

/** The failure [account] is shown as a message. */
data class AccountSelected2(val account: Failure) : SelectEvent

data class ServiceRequested(val account: AuthRoute) : SelectEvent

data class ServiceSelected(val account: AuthRoute) : SelectEvent

/** The login step [account] opens. */
data class ServicesShown(val account: LoginProcess) : SelectEvent

data class BackRequested2(val account: AuthRoute) : SelectEvent

/** The flow is left. */
object Dismissed : SelectEvent

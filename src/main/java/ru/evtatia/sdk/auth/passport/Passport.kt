package ru.evtatia.sdk.auth.passport

import android.net.Uri
import mvi.Out
import mvi.input
import mvi.output
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.router.AuthRoute

/** State of the account profile: the account being read, read, or not to be read. */
sealed interface PassportState

object LoadingState : PassportState

/** The account is read again after a change of it. */
object RefreshingState : PassportState

/** The profile was left. */
object FinishedState : PassportState

data class LoadedState(val account: UserAccount) : PassportState

data class FailedState(val failure: Failure) : PassportState

/** What the screen, the social services and the server tell the profile. */
interface PassportEvent

/** The account is to be read (again) with [accessToken]. */
data class AccessTokenEvent(val accessToken: String) : PassportEvent

data class RawAccessTokenEvent(val accessToken: String) : PassportEvent

/** Sber ID answered with [fileUri], the address carrying its code. */
data class FileSelectedEvent(val fileUri: Uri, val returnUrl: String?) : PassportEvent

/** ESIA answered with [uri], the address carrying its code. */
data class ImageSelectedEvent(val uri: Uri) : PassportEvent

/** VK ID answered; [error] is the text told when its token can't be used. */
data class VkIdResultEvent(val silentToken: String?, val uuid: String?, val error: String) : PassportEvent

/** A social service was left without an answer. */
object NoOpEvent : PassportEvent

/** The user asks to change the email, the phone, the password or the name. */
object OpenEmailEvent : PassportEvent

object ProfileEvent : PassportEvent

object SuccessEvent : PassportEvent

object DismissEvent : PassportEvent

/** The user confirmed changing the email, the password or the phone. */
object RetryEvent : PassportEvent

object CancelEvent : PassportEvent

object ConfirmEvent : PassportEvent

object ProfileClosed : PassportEvent

/** A linked social service was tapped: unbinding it is offered. */
data class SocialServiceEnabled(val service: OauthServiceProvider) : PassportEvent

/** A social service not linked was tapped: linking it is offered. */
data class SocialServiceDisabled(val service: OauthServiceProvider) : PassportEvent

data class SocialAccountLinkEvent(val provider: OauthServiceProvider) : PassportEvent

data class SocialAccountUnbindEvent(val provider: OauthServiceProvider) : PassportEvent

private data class AccountLoaded(val account: UserAccount, val effect: PassportProfileEffect?) : PassportEvent

private data class AccountFailed(val failure: Failure) : PassportEvent

private data class Effect(val effect: PassportProfileEffect) : PassportEvent

/** What the profile asks the screen to do. */
sealed interface PassportProfileEffect

data class ShowNotice(val message: String) : PassportProfileEffect

data class ShowSberIdBound(val account: UserAccount) : PassportProfileEffect

data class ShowSocialAccountBindingFailure(val failure: Failure) : PassportProfileEffect

data class ShowChangeEmailSuccess(val email: String?, val isConfirmed: Boolean) : PassportProfileEffect

data class ShowInfoSheet(val text: String?) : PassportProfileEffect

data class ShowFailure(val failure: Failure) : PassportProfileEffect

/** Ask to confirm changing the email, the password or the phone. */
object SetLoading : PassportProfileEffect

object SetRefreshing : PassportProfileEffect

object SetFinished : PassportProfileEffect

/** Offer to link the social service [value]. */
data class SetPendingValue(val value: OauthServiceProvider?) : PassportProfileEffect

/** Offer to unbind the social service [value]. */
data class SetResultValue(val value: OauthServiceProvider?) : PassportProfileEffect

object Back : PassportProfileEffect

data class ConnectSocialAccount(val enterOAuthCode: LoginProcessEnterOauthCode) : PassportProfileEffect

data class Navigate(val target: AuthRoute) : PassportProfileEffect

/** The name [result] is handed to the host app to change. */
data class PassResult(val result: String) : PassportProfileEffect

data class Close(val failure: Failure?) : PassportProfileEffect

/** A change process of the account opened at the sign-in server; a phone is given in one of [countryCallingCodes]. */
data class ChangeProcess(val processId: String, val expireAt: OffsetDateTime, val countryCallingCodes: List<CountryCallingCode>)

/** The sign-in server's calls of the profile, each for the account of an access token. */
interface PassportInteractor {

    suspend fun getAccount(accessToken: String): UserAccount

    suspend fun openChangeProcess(accessToken: String, processType: ProcessType): ChangeProcess

    /** Starts linking [provider]: the step that gets the code of the service. */
    suspend fun bindSocialAccount(accessToken: String, provider: OauthServiceProvider): LoginProcessEnterOauthCode

    /** Links the service of the binding process [processId] with its [code]. */
    suspend fun enterSocialAccountCode(accessToken: String, processId: String, code: String): UserAccount

    suspend fun unbindSocialAccount(accessToken: String, provider: OauthServiceProvider): UserAccount
}

/**
 * Reduces the profile: reads the account of the access token it is given; a change of the email, the phone or the
 * password is confirmed, then its process is opened and its first screen shown; a social service is
 * linked through its own sign-in and unbound after a confirmation.
 */
class PassportBusinessLogic(
    private val showState: suspend (PassportState) -> PassportEvent,
    private val showEffect: suspend (PassportProfileEffect) -> Unit,
    private val server: PassportInteractor,
) : (PassportState, PassportEvent) -> Out<PassportState, PassportEvent> {

    /** The token of the account shown, as the last load was given it. */
    private var accessToken: String? = null

    /** The binding process waiting for a social service's answer. */
    private var binding: LoginProcessEnterOauthCode? = null

    override fun invoke(state: PassportState, action: PassportEvent): Out<PassportState, PassportEvent> {
        val account = (state as? LoadedState)?.account
        return when (action) {
            is AccountLoaded -> Out(LoadedState(action.account)) {
                action.effect?.let { output { showEffect(it) } }
                input { showState(this.state) }
            }
            is AccountFailed -> show(FailedState(action.failure))
            is Effect -> Out(state) {
                output { showEffect(action.effect) }
                input { showState(this.state) }
            }
            is AccessTokenEvent -> load(LoadingState, action.accessToken)
            is RawAccessTokenEvent -> load(LoadingState, action.accessToken)
            ProfileClosed -> Out(FinishedState) {
                output { showEffect(Back) }
                input { showState(this.state) }
            }
            else -> if (account == null) show(state) else onAccount(state, account, action)
        }
    }

    private fun onAccount(state: PassportState, account: UserAccount, action: PassportEvent): Out<PassportState, PassportEvent> =
        when (action) {
            OpenEmailEvent -> effect(state, SetLoading)
            SuccessEvent -> effect(state, SetRefreshing)
            ProfileEvent -> effect(state, SetFinished)
            DismissEvent -> effect(state, PassResult(account.displayName.title.orEmpty()))
            RetryEvent -> change(state, ProcessType.CHANGE_EMAIL) {
                AuthRoute.EmailEnter(it.processId, ProcessType.CHANGE_EMAIL, AuthRoute.ExpireAt(it.expireAt), isAddedToBackStack = true)
            }
            CancelEvent -> change(state, ProcessType.CHANGE_PASSWORD) {
                AuthRoute.PasswordEnter(it.processId, ProcessType.CHANGE_PASSWORD, AuthRoute.ExpireAt(it.expireAt), null)
            }
            ConfirmEvent -> change(state, ProcessType.CHANGE_PHONE) {
                AuthRoute.PhoneEnter(it.processId, ProcessType.CHANGE_PHONE, AuthRoute.ExpireAt(it.expireAt), it.countryCallingCodes, isAddedToBackStack = true)
            }
            is SocialServiceEnabled -> effect(state, SetResultValue(action.service))
            is SocialServiceDisabled -> effect(state, SetPendingValue(action.service))
            // The confirmed dialog is closed first; a refusal of the server is told as a binding failure.
            is SocialAccountLinkEvent -> request(state, SetPendingValue(null), ::ShowSocialAccountBindingFailure) { token ->
                val step = server.bindSocialAccount(token, action.provider)
                binding = step
                Effect(ConnectSocialAccount(step))
            }
            is SocialAccountUnbindEvent -> refresh(account, SetResultValue(null)) { token -> server.unbindSocialAccount(token, action.provider) }
            is FileSelectedEvent -> bind(state, action.fileUri.toString())
            is ImageSelectedEvent -> bind(state, action.uri.toString())
            is VkIdResultEvent -> action.silentToken?.let { bind(state, it) }
                ?: effect(state, ShowNotice(action.error))
            else -> show(state)
        }

    private fun show(state: PassportState): Out<PassportState, PassportEvent> = Out(state) { input { showState(this.state) } }

    private fun effect(state: PassportState, effect: PassportProfileEffect): Out<PassportState, PassportEvent> =
        Out(state) {
            output { showEffect(effect) }
            input { showState(this.state) }
        }

    private fun load(state: PassportState, token: String): Out<PassportState, PassportEvent> {
        accessToken = token
        return Out(state) {
            input { showState(this.state) }
            input {
                try {
                    AccountLoaded(server.getAccount(token), null)
                } catch (failure: Failure) {
                    AccountFailed(failure)
                }
            }
        }
    }

    /**
     * Runs [call] for the account's token after [first] is shown; a failure is shown through
     * [onFailure] and the profile stays as it was.
     */
    private fun request(
        state: PassportState,
        first: PassportProfileEffect? = null,
        onFailure: (Failure) -> PassportProfileEffect = ::ShowFailure,
        call: suspend (String) -> PassportEvent,
    ): Out<PassportState, PassportEvent> =
        Out(state) {
            first?.let { output { showEffect(it) } }
            input { showState(this.state) }
            input {
                try {
                    call(requireNotNull(accessToken))
                } catch (failure: Failure) {
                    Effect(onFailure(failure))
                }
            }
        }

    /** Reads the account again after [call] changed it; a failure is shown over the account as it was. */
    private fun refresh(account: UserAccount, first: PassportProfileEffect, call: suspend (String) -> UserAccount): Out<PassportState, PassportEvent> =
        Out(RefreshingState) {
            output { showEffect(first) }
            input { showState(this.state) }
            input {
                try {
                    AccountLoaded(call(requireNotNull(accessToken)), null)
                } catch (failure: Failure) {
                    AccountLoaded(account, ShowFailure(failure))
                }
            }
        }

    private fun change(state: PassportState, type: ProcessType, route: (ChangeProcess) -> AuthRoute): Out<PassportState, PassportEvent> =
        request(state) { token -> Effect(Navigate(route(server.openChangeProcess(token, type)))) }

    /** The social service answered with [code]: the binding started last is finished with it. */
    private fun bind(state: PassportState, code: String): Out<PassportState, PassportEvent> {
        val step = binding ?: return show(state)
        binding = null
        return Out(state) {
            input { showState(this.state) }
            input {
                try {
                    val account = server.enterSocialAccountCode(requireNotNull(accessToken), step.processId, code)
                    AccountLoaded(account, if (step.oauthService == OauthServiceProvider.SBER) ShowSberIdBound(account) else null)
                } catch (failure: Failure) {
                    Effect(ShowSocialAccountBindingFailure(failure))
                }
            }
        }
    }
}

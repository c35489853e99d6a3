package ru.evtatia.sdk.auth.auxToken

import mvi.Out
import mvi.input
import mvi.output
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import ru.evtatia.sdk.auth.api.model.Failure

/**
 * A token for another application: the signed-in account and the application that asks for access
 * are read, and once the user grants it a token of the asked scopes is issued.
 */
sealed interface AuxTokenState {
    data object Initial : AuxTokenState
    data class Loaded(val account: UserAccount, val applicationInfo: ApplicationInfo) : AuxTokenState
    data class Issuing(val account: UserAccount, val applicationInfo: ApplicationInfo) : AuxTokenState
    data class Failed(val failure: Failure) : AuxTokenState
}

sealed interface AuxTokenAction

/** Reads the account and the application; once they are read, issues the token. */
data class LoadAuxAuthorization(
    val accessToken: String,
    val scopes: List<String>,
    val authCenterClientId: String,
) : AuxTokenAction

/** The user grants the access: as [LoadAuxAuthorization]. */
data class LoadAuxAuthorizationInfo(
    val accessToken: String,
    val scopes: List<String>,
    val authCenterClientId: String,
) : AuxTokenAction

data class AuxAuthorizationInfoLoaded(val account: UserAccount, val applicationInfo: ApplicationInfo) : AuxTokenAction

data class AuxTokenIssued(val auxToken: String) : AuxTokenAction

data class AuxTokenFailed(val failure: Failure) : AuxTokenAction

sealed interface AuxTokenEffect {
    /** The token is issued: the screen hands it to the application that asked. */
    data class Issued(val auxToken: String) : AuxTokenEffect

    /** Issuing failed; the account and application stay on screen. */
    data class ShowFailure(val failure: Failure) : AuxTokenEffect
}

/** The sign-in server's side of the token: each answer is the next action. */
interface AuxTokenInteractor {

    suspend fun loadAuxAuthorizationInfo(accessToken: String, scopes: List<String>, authCenterClientId: String): AuxTokenAction

    suspend fun issueAuxToken(accessToken: String, scopes: List<String>, authCenterClientId: String): AuxTokenAction
}

class AuxTokenBusinessLogic(
    private val showState: suspend (AuxTokenState) -> AuxTokenAction,
    private val showEffect: suspend (AuxTokenEffect) -> Unit,
    private val interactor: AuxTokenInteractor,
) : (AuxTokenState, AuxTokenAction) -> Out<AuxTokenState, AuxTokenAction> {

    override fun invoke(state: AuxTokenState, action: AuxTokenAction): Out<AuxTokenState, AuxTokenAction> = when (action) {
        is LoadAuxAuthorization -> loadOrIssue(state, action.accessToken, action.scopes, action.authCenterClientId)
        is LoadAuxAuthorizationInfo -> loadOrIssue(state, action.accessToken, action.scopes, action.authCenterClientId)
        is AuxAuthorizationInfoLoaded -> show(AuxTokenState.Loaded(action.account, action.applicationInfo))
        is AuxTokenIssued -> Out(state) {
            output { showEffect(AuxTokenEffect.Issued(action.auxToken)) }
            input { showState(this.state) }
        }
        is AuxTokenFailed -> when (state) {
            is AuxTokenState.Issuing -> Out(AuxTokenState.Loaded(state.account, state.applicationInfo)) {
                output { showEffect(AuxTokenEffect.ShowFailure(action.failure)) }
                input { showState(this.state) }
            }
            else -> show(AuxTokenState.Failed(action.failure))
        }
    }

    private fun loadOrIssue(
        state: AuxTokenState,
        accessToken: String,
        scopes: List<String>,
        authCenterClientId: String,
    ): Out<AuxTokenState, AuxTokenAction> = when (state) {
        is AuxTokenState.Loaded -> Out(AuxTokenState.Issuing(state.account, state.applicationInfo)) {
            input { showState(this.state) }
            input { interactor.issueAuxToken(accessToken, scopes, authCenterClientId) }
        }
        // A token is already being issued.
        is AuxTokenState.Issuing -> show(state)
        else -> load(accessToken, scopes, authCenterClientId)
    }

    private fun load(accessToken: String, scopes: List<String>, authCenterClientId: String): Out<AuxTokenState, AuxTokenAction> =
        Out(AuxTokenState.Initial) {
            input { showState(this.state) }
            input { interactor.loadAuxAuthorizationInfo(accessToken, scopes, authCenterClientId) }
        }

    private fun show(state: AuxTokenState): Out<AuxTokenState, AuxTokenAction> = Out(state) { input { showState(this.state) } }
}

/*
 * Connects a runtime view model to the ESIA screen. It routes effects, turns exceptions into error
 * notices, maps state to a view state, and sends InitAction when the screen calls back.
 * ReadyAction closes the screen through onBack. EsiaStartEffect reads OAuth parameters from the
 * hosting activity's intent and opens a browser, or sends ExitAction when they are absent. Every
 * other effect goes to showEffect. Notices from both collectors pass through one remembered
 * channel that EsiaScreen reads.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import effects.CollectEffect
import effects.collectMappedState
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.socialAccounts.esia.ContentState
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaAction
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaEffect
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaState
import ru.evtatia.sdk.auth.socialAccounts.esia.ExitAction
import ru.evtatia.sdk.auth.socialAccounts.esia.InitAction
import ru.evtatia.sdk.auth.socialAccounts.esia.LoadingState
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaStartEffect
import ru.evtatia.sdk.auth.socialAccounts.esia.ReadyAction
import ru.evtatia.sdk.auth.utils.findActivity
import ru.evtatia.sdk.auth.utils.sendNotice

@Composable
fun EsiaController(
    viewModel: RuntimeViewModel<EsiaState, EsiaAction, EsiaEffect>,
    showEffect: (EsiaEffect) -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    // remember keeps one channel across recompositions, so the senders here and the receiver in
    // EsiaScreen share a single queue; with the default constructor a send suspends until the
    // screen takes the notice.
    val notices = remember { Channel<Notice>() }
    // This is null when the context has no activity, and EsiaStartEffect then takes the ExitAction
    // branch.
    val intent = context.findActivity()?.intent

    CollectEffect(viewModel.effects) { effect ->
        when (effect) {
            is ReadyAction -> onBack()
            is EsiaStartEffect -> {
                // A missing intent or a missing extra under this fixed key both give null here.
                val esiaOauthCodeParameters: EsiaOauthCodeParameters? = intent
                    ?.getParcelableExtra("ru.evtatia.sdk.auth.esiaOauthCodeParameters")

                if (esiaOauthCodeParameters != null) {
                    // Opens the ESIA OAuth authorization page in an external browser
                    val uri = Uri.Builder()
                        .scheme("https")
                        .authority("esia.gosuslugi.ru")
                        .appendEncodedPath("aas/oauth2/ac")
                        .appendQueryParameter("client_secret", esiaOauthCodeParameters.clientSecret)
                        .appendQueryParameter("client_id", esiaOauthCodeParameters.clientId)
                        .appendQueryParameter("scope", esiaOauthCodeParameters.scope)
                        .appendQueryParameter("timestamp", esiaOauthCodeParameters.timestamp)
                        .appendQueryParameter("state", esiaOauthCodeParameters.state)
                        .appendQueryParameter("redirect_uri", esiaOauthCodeParameters.redirectUri)
                        .appendQueryParameter("response_type", esiaOauthCodeParameters.responseType)
                        .appendQueryParameter("access_type", esiaOauthCodeParameters.accessType)
                        .build()

                    val openIntent = Intent(Intent.ACTION_VIEW, uri)

                    // startActivity throws ActivityNotFoundException when no app can handle
                    // ACTION_VIEW for the URI, and the catch shows a notice instead of letting the
                    // exception escape.
                    try {
                        context.startActivity(openIntent)
                    } catch (ignored: ActivityNotFoundException) {
                        val error = context.getString(aq0.m_2.o0)
                        sendNotice(notices, error)
                    }
                } else {
                    viewModel.handleAction(ExitAction)
                }
            }
            else -> showEffect(effect)
        }
    }

    // Every exception the view model emits is shown as the same fixed error message.
    CollectEffect(viewModel.exceptions) {
        val message = context.getString(aq0.m_2.N)
        notices.send(Notice.error(message))
    }

    // EsiaContent is the value used before the first state is collected; after that, ContentState
    // maps to EsiaContent and LoadingState maps to EsiaLoading.
    val state = collectMappedState<EsiaState, EsiaViewState>(viewModel.states, EsiaContent) { esiaState ->
        when (esiaState) {
            ContentState -> EsiaContent
            LoadingState -> EsiaLoading
        }
    }.value

    // The trailing lambda is onInit, which EsiaScreen passes only to EsiaLoadingBox, so InitAction
    // comes from the loading view.
    EsiaScreen(state, notices, onBack) {
        viewModel.handleAction(InitAction)
    }
}

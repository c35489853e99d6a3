/*
 * Acts on one SberId effect: Finished calls onBack, ShowDialog raises the dialog flag, StartOauth
 * opens Sber ID authorization, and any other effect goes to showEffect. For StartOauth, the return
 * URL and the OAuth code parameters are read from the hosting activity's intent extras. If either
 * is missing, MissingParameters goes back to the view model. Otherwise an authorization URI is
 * built, for the Sber ID app when an app handles its scheme and for the web page when none does,
 * and then started. A failure to start it sends an error notice into the channel.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import authui.ResourceIds
import kotlinx.coroutines.channels.Channel
import mvi.SberIdViewModel
import notice.Notice
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdEffect
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdEvent
import ru.evtatia.sdk.auth.utils.notifyFailure

suspend fun SberIdOauthLauncher(
    it: SberIdEffect,
    onBack: () -> Unit,
    activityIntent: Intent?,
    context: Context,
    notifier: Channel<Notice>,
    viewModel: SberIdViewModel,
    showEffect: (SberIdEffect) -> Unit,
    showDialog: MutableState<Boolean>){
    when (it) {
        is SberIdEffect.Finished -> {
            onBack()
        }
        is SberIdEffect.ShowDialog -> {
            showDialog.value = true
        }
        is SberIdEffect.StartOauth -> {
            // A null activity intent also yields null here, which leads to the MissingParameters
            // branch.
            val returnUrl = activityIntent?.getStringExtra("ru.evtatia.sdk.auth.sberReturnUrl")
            // Suppresses the deprecation warning for the untyped getParcelableExtra overload.
            @Suppress("DEPRECATION")
            val oauthCodeParameters = activityIntent?.getParcelableExtra<SberOauthCodeParameters>(
                "ru.evtatia.sdk.auth.sberOauthCodeParameters"
            )

            if (returnUrl != null && oauthCodeParameters != null) {
                // Opens the Sber ID app when it is installed, otherwise the web authorization page
                val sberIdAppUri = Uri.Builder()
                    .scheme("sberbankidlogin")
                    .authority("sberbankid")
                    .build()
                // Probe intent without a query, used only to check whether any installed activity
                // handles the sberbankidlogin scheme.
                val testIntent = Intent(Intent.ACTION_VIEW, sberIdAppUri)
                val authUri = if (testIntent.resolveActivity(context.packageManager) != null) {
                    Uri.Builder()
                        .scheme("sberbankidlogin")
                        .authority("sberbankid")
                        .appendQueryParameter("client_id", oauthCodeParameters.clientId)
                        .appendQueryParameter("state", oauthCodeParameters.state)
                        .appendQueryParameter("nonce", oauthCodeParameters.nonce)
                        .appendQueryParameter("scope", oauthCodeParameters.scope)
                        .appendQueryParameter("redirect_uri", returnUrl)
                        .build()
                } else {
                    // Web path: buildUpon keeps the query built above, replaces the scheme with
                    // https and the authority with the web host, appends the
                    // CSAFront/oidc/authorize.do path, and adds response_type=code as the last
                    // parameter.
                    Uri.Builder()
                        .scheme("sberbankidlogin")
                        .authority("sberbankid")
                        .appendQueryParameter("client_id", oauthCodeParameters.clientId)
                        .appendQueryParameter("state", oauthCodeParameters.state)
                        .appendQueryParameter("nonce", oauthCodeParameters.nonce)
                        .appendQueryParameter("scope", oauthCodeParameters.scope)
                        .appendQueryParameter("redirect_uri", returnUrl)
                        .build().buildUpon()
                        .scheme("https")
                        .authority("online.sberbank.ru")
                        .appendEncodedPath("CSAFront/oidc/authorize.do")
                        .appendQueryParameter("response_type", "code")
                        .build()
                }
                val intent = Intent(Intent.ACTION_VIEW, authUri)
                // startActivity throws ActivityNotFoundException when nothing handles the intent,
                // for example when no browser is available for the https URI. Catching it keeps
                // effect collection running and shows an error notice instead.
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    val errorMessage = context.getString(ResourceIds.sber_id_open_error)
                    // Reports the localized open error through the notice channel.
                    notifier.notifyFailure(errorMessage)
                }
            } else {
                // Nothing is launched without both extras; the view model decides what follows.
                viewModel.accept(SberIdEvent.MissingParameters)
            }
        }
        else -> showEffect(it)
    }
}

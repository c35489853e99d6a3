/*
 * Maps each LoadingEffect from the loading flow to navigation, an activity result or the launch of
 * an external OAuth activity. Route and login-process effects go to AuthRouter with the current
 * loading route as origin. Before that, flagged login processes copy the phone or the force-login
 * flag into the shared ResultData. Finish and cancel end the host activity if there is one. OAuth
 * effects pick the Sber, VK or ESIA activity by provider. They record the pending login process
 * and raise the in-progress flag before launching.
 */
package ru.evtatia.sdk.auth.loading.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.VkOauthCodeParameters
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterPassword
import ru.evtatia.sdk.auth.loading.LoadingEffect
import ru.evtatia.sdk.auth.loading.FinishEffect
import ru.evtatia.sdk.auth.loading.CancelEffect
import ru.evtatia.sdk.auth.loading.LoginProcessEffect
import ru.evtatia.sdk.auth.loading.LoginProcessWithFlagEffect
import ru.evtatia.sdk.auth.loading.OauthEffect
import ru.evtatia.sdk.auth.loading.RouteEffect
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.getSberReturnUrl
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaActivity
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdActivity
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdActivity

internal class LoadingEffectCollector(
    private val router: AuthRouter,
    private val route: AuthRoute.AuthLoading,
    private val activity: Activity?,
    private val resultData: ResultData,
    private val context: Context,
    private val config: Config,
    private val sberLauncher: ActivityResultLauncher<Intent>,
    private val sberInProgress: MutableState<Boolean>,
    private val oauthProcess: MutableState<LoginProcessEnterOauthCode?>,
    private val vkLauncher: ActivityResultLauncher<Intent>,
    private val esiaLauncher: ActivityResultLauncher<Intent>
) {

    /**
     * The first matching branch wins, so a type that matches more than one branch is handled by
     * the earliest one.
     */
    suspend fun collect(effect: LoadingEffect) {
        when (effect) {
            is RouteEffect -> {
                router.navigate(
                    route = effect.route,
                    from = route
                )
            }

            is LoginProcessWithFlagEffect -> {
                val loginProcess = effect.loginProcess
                // The phone is stored only for a confirm-phone step and the force flag only for an
                // enter-password step; other processes leave ResultData unchanged.
                if (loginProcess is LoginProcessConfirmPhone) {
                    resultData.phone = loginProcess.phone
                }
                if (loginProcess is LoginProcessEnterPassword) {
                    resultData.forceLogin = effect.flag
                }
                // ResultData is updated before proceed, so the screen that proceed opens already
                // sees the new phone or flag.
                router.proceed(
                    loginProcess = loginProcess,
                    initiator = route
                )
            }

            is LoginProcessEffect -> {
                router.proceed(
                    loginProcess = effect.loginProcess,
                    initiator = route
                )
            }

            is FinishEffect -> {
                // With a null activity this does nothing.
                activity?.finish()
            }

            is CancelEffect -> {
                // Unlike FinishEffect, this sets RESULT_CANCELED before finishing, so the caller
                // receives it.
                activity?.setResult(Activity.RESULT_CANCELED)
                activity?.finish()
            }

            is OauthEffect -> {
                // Providers other than these three fall to else, and nothing is launched.
                when (effect.loginProcess.oauthService) {
                    OauthServiceProvider.SBER -> oauthSber(effect.loginProcess)
                    OauthServiceProvider.VK -> oauthVk(effect.loginProcess)
                    OauthServiceProvider.ESIA -> oauthEsia(effect.loginProcess)
                    else -> Unit
                }
            }
        }
    }

    private fun oauthSber(loginProcess: LoginProcessEnterOauthCode) {
        // The safe cast yields null for a non-Sber parameter object, which makes the check below
        // skip the launch.
        val oauthCodeParameters = loginProcess.oauthCodeParameters as? SberOauthCodeParameters
        val sberReturnUrl = getSberReturnUrl(context)

        // If either the parameters or the return URL is missing, the launch is silently skipped
        // and neither piece of state changes.
        if (oauthCodeParameters != null && sberReturnUrl != null) {
            // With no remote config the dialog text is null, and a null extra is stored.
            val dialogText = config.remoteConfig?.openSberIdDialogText
            val intent = Intent(context, SberIdActivity::class.java)
            intent.putExtra(
                "ru.evtatia.sdk.auth.sberReturnUrl",
                sberReturnUrl
            )
            intent.putExtra(
                "ru.evtatia.sdk.auth.sberOauthCodeParameters",
                oauthCodeParameters
            )
            intent.putExtra(
                "ru.evtatia.sdk.auth.sberOauthDialogText",
                dialogText
            )
            // All three providers pass the config under the same plain "config" key.
            intent.putExtra("config", config)
            // The state is set before launch, so it is already in place whenever the launcher
            // delivers a result.
            sberInProgress.value = true
            oauthProcess.value = loginProcess
            sberLauncher.launch(intent)
        }
    }

    private fun oauthVk(loginProcess: LoginProcessEnterOauthCode) {
        val oauthCodeParameters = loginProcess.oauthCodeParameters as? VkOauthCodeParameters
        // The VK parameters only decide whether to launch; the intent carries just the config.
        if (oauthCodeParameters != null) {
            val intent = Intent(context, VkIdActivity::class.java)
            intent.putExtra("config", config)
            // VK sets the same sberInProgress flag as Sber and ESIA.
            sberInProgress.value = true
            oauthProcess.value = loginProcess
            vkLauncher.launch(intent)
        }
    }

    private fun oauthEsia(loginProcess: LoginProcessEnterOauthCode) {
        // This is a hard cast, unlike the other two providers, so a non-ESIA parameter object
        // throws ClassCastException instead of skipping the launch.
        val oauthCodeParameters = loginProcess.oauthCodeParameters as EsiaOauthCodeParameters
        val intent = Intent(context, EsiaActivity::class.java)
        intent.putExtra(
            "ru.evtatia.sdk.auth.esiaOauthCodeParameters",
            oauthCodeParameters
        )
        intent.putExtra("config", config)
        // As with Sber and VK, both pieces of state are written before the launch.
        sberInProgress.value = true
        oauthProcess.value = loginProcess
        esiaLauncher.launch(intent)
    }
}

/*
 * Applies each side effect of the passport profile screen to the Android and Compose side. Plain
 * notices and generic failures are sent to the notice channel. Sheet contents and the loading,
 * refreshing and finished flags are written into MutableState holders that the screen observes.
 * Social-account binding starts a provider activity through its result launcher, and back and
 * close finish the activity with a result. The handler keeps no state of its own, so every visible
 * change goes through the holders and launchers passed in. Sheets open when non-null data is
 * stored, and this handler only ever sets the flags to true.
 */
package ru.evtatia.sdk.auth.passport.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.Channel
import notice.Notice
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.VkOauthCodeParameters
import ru.evtatia.sdk.auth.api.model.ErrorContactTechnicalSupport
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.passport.Back
import ru.evtatia.sdk.auth.passport.Close
import ru.evtatia.sdk.auth.passport.ConnectSocialAccount
import ru.evtatia.sdk.auth.passport.Navigate
import ru.evtatia.sdk.auth.passport.PassResult
import ru.evtatia.sdk.auth.passport.PassportProfileEffect
import ru.evtatia.sdk.auth.passport.SetFinished
import ru.evtatia.sdk.auth.passport.SetLoading
import ru.evtatia.sdk.auth.passport.SetPendingValue
import ru.evtatia.sdk.auth.passport.SetRefreshing
import ru.evtatia.sdk.auth.passport.SetResultValue
import ru.evtatia.sdk.auth.passport.ShowChangeEmailSuccess
import ru.evtatia.sdk.auth.passport.ShowFailure
import ru.evtatia.sdk.auth.passport.ShowInfoSheet
import ru.evtatia.sdk.auth.passport.ShowNotice
import ru.evtatia.sdk.auth.passport.ShowSberIdBound
import ru.evtatia.sdk.auth.passport.ShowSocialAccountBindingFailure
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangeEmailSuccessBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangePhoneSuccessBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.SocialAccountBindingBottomSheetData
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaActivity
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdActivity
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdActivity
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.SberReturnUrlProvider
import ru.evtatia.sdk.auth.utils.showMessage
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * All holders and launchers are owned by the caller. The launchers must already be registered
 * before a ConnectSocialAccount effect arrives, and their results go to the callbacks they were
 * registered with.
 */
internal class PassportProfileEventHandler(
    private val eventChannel: Channel<Notice>,
    private val config: Config,
    private val context: Context,
    private val errorMapper: ResourceMapper,
    private val authRouter: AuthRouter,
    private val route: AuthRoute.PassportProfile,
    private val callback: (String) -> Unit,
    private val messageSheet: MutableState<SocialAccountBindingBottomSheetData?>,
    private val confirmSheet: MutableState<ChangeEmailSuccessBottomSheetData?>,
    private val infoSheet: MutableState<ChangePhoneSuccessBottomSheetData?>,
    private val supportSheet: MutableState<EmailTechnicalSupportBottomSheetData?>,
    private val loading: MutableState<Boolean>,
    private val refreshing: MutableState<Boolean>,
    private val finished: MutableState<Boolean>,
    private val pendingValue: MutableState<OauthServiceProvider?>,
    private val resultValue: MutableState<OauthServiceProvider?>,
    private val activity: Activity?,
    private val resultData: ResultData,
    private val viewModel: RuntimeViewModel<*, *, *>,
    private val remoteConfig: RemoteConfig,
    private val sberLauncher: ActivityResultLauncher<Intent>,
    private val vkLauncher: ActivityResultLauncher<Intent>,
    private val esiaLauncher: ActivityResultLauncher<Intent>
) {

    /**
     * Channel.send suspends while the channel's buffer is full, so the notice branches may wait;
     * the state writes do not suspend.
     */
    suspend fun handle(event: PassportProfileEffect) {
        when (event) {
            is ShowNotice -> eventChannel.send(Notice.info(event.message))
            is ShowSberIdBound -> {
                // Remote text wins when present; otherwise the local template is filled with the
                // account's display title, and a null title becomes an empty string. This reads
                // config.remoteConfig, while the Sber launch below uses the separately injected
                // remoteConfig.
                val message = config.remoteConfig?.sberIdBoundSuccessText
                    ?: context.getString(
                        R.string.auth_passport_sber_id_bound_success,
                        event.account.displayName.title.orEmpty()
                    )
                // Binding success and binding failure share messageSheet, so a later result
                // replaces a sheet that is still on screen.
                messageSheet.value = SocialAccountBindingBottomSheetData(
                    message,
                    context.getString(R.string.auth_passport_sber_id_bound_action)
                )
            }
            is ShowSocialAccountBindingFailure -> messageSheet.value = SocialAccountBindingBottomSheetData(
                errorMapper.getErrorMessage(event.failure),
                context.getString(R.string.auth_passport_binding_failure_action)
            )
            is ShowChangeEmailSuccess -> confirmSheet.value = ChangeEmailSuccessBottomSheetData(
                event.email,
                event.isConfirmed
            )
            is ShowInfoSheet -> infoSheet.value = ChangePhoneSuccessBottomSheetData(event.text)
            is ShowFailure -> {
                // Only a FeatureFailure carrying ErrorContactTechnicalSupport opens the support
                // sheet; every other failure, including other FeatureFailure errors, becomes a
                // transient error notice with the same mapped text.
                if (event.failure is FeatureFailure && event.failure.error is ErrorContactTechnicalSupport) {
                    supportSheet.value = EmailTechnicalSupportBottomSheetData(errorMapper.getErrorMessage(event.failure))
                } else {
                    eventChannel.send(Notice.error(errorMapper.getErrorMessage(event.failure)))
                }
            }
            is SetLoading -> loading.value = true
            is SetRefreshing -> refreshing.value = true
            is SetFinished -> finished.value = true
            is SetPendingValue -> pendingValue.value = event.value
            is SetResultValue -> resultValue.value = event.value
            is Back -> onBack(activity, resultData, route, viewModel)
            is ConnectSocialAccount -> when (event.enterOAuthCode.oauthService) {
                // Sber needs both typed parameters and a return URL; if either is missing, nothing
                // is launched and the default error is shown instead. Providers other than SBER,
                // VK and ESIA fall through to an empty branch and do nothing.
                OauthServiceProvider.SBER -> {
                    // as? yields null rather than throwing when the parameters belong to another
                    // provider.
                    val sberOauth =
                        event.enterOAuthCode.oauthCodeParameters as? SberOauthCodeParameters
                    val sberReturnUrl = SberReturnUrlProvider.get(context)
                    if (sberOauth != null && sberReturnUrl != null) {
                        // This may be null; the key is still written, with a null value.
                        val openDialogText: String? =
                            remoteConfig.openSberIdDialogText
                        val intent =
                            Intent(context, SberIdActivity::class.java).apply {
                                // These keys must match the ones SberIdActivity reads from its
                                // intent.
                                putExtra("ru.evtatia.sdk.auth.sberReturnUrl", sberReturnUrl)
                                putExtra("ru.evtatia.sdk.auth.sberOauthCodeParameters", sberOauth)
                                putExtra("ru.evtatia.sdk.auth.sberOauthDialogText", openDialogText)
                                // config travels as an extra, so Config has to be Parcelable or
                                // Serializable for this putExtra call to compile.
                                putExtra("config", config)
                            }
                        // The binding outcome arrives in the callback registered with
                        // sberLauncher, not in this handler.
                        sberLauncher.launch(intent)
                    } else {
                        showMessage(eventChannel, context.getString(R.string.auth_default_error))
                    }
                }
                OauthServiceProvider.VK -> {
                    val vkOauth = event.enterOAuthCode.oauthCodeParameters as? VkOauthCodeParameters
                    // The VK parameters are only type-checked; the intent carries config alone.
                    if (vkOauth != null) {
                        val intent = Intent(context, VkIdActivity::class.java).apply {
                            putExtra("config", config)
                        }
                        vkLauncher.launch(intent)
                    } else {
                        showMessage(eventChannel, context.getString(R.string.auth_default_error))
                    }
                }
                OauthServiceProvider.ESIA -> {
                    val esiaOauth =
                        event.enterOAuthCode.oauthCodeParameters as? EsiaOauthCodeParameters
                    // Unlike VK, ESIA forwards its typed parameters to the activity.
                    if (esiaOauth != null) {
                        val intent = Intent(context, EsiaActivity::class.java).apply {
                            putExtra("ru.evtatia.sdk.auth.esiaOauthCodeParameters", esiaOauth)
                            putExtra("config", config)
                        }
                        esiaLauncher.launch(intent)
                    } else {
                        showMessage(eventChannel, context.getString(R.string.auth_default_error))
                    }
                }
                else -> {}
            }
            is Navigate -> authRouter.navigate(event.target, route)
            is PassResult -> callback(event.result)
            is Close -> {
                // Close always reports RESULT_CANCELED, unlike onBack, which can report RESULT_OK;
                // with a null activity the whole step is skipped.
                activity?.also { act ->
                    val intent = if (event.failure != null) {
                        // A failure is attached under "failure"; without one, setResult gets a
                        // null data intent.
                        Intent().apply { putExtra("failure", event.failure as Parcelable) }
                    } else {
                        null
                    }
                    // setResult has to come before finish so the result reaches the caller.
                    act.setResult(Activity.RESULT_CANCELED, intent)
                    act.finish()
                }
            }
        }
    }
}

/*
 * Hosts the passport profile screen in Compose. It feeds the view model's state into
 * PassportProfileScreen and turns the screen's callbacks into events emitted to the view model.
 * View model events go to PassportProfileEventHandler, which receives the dialog flags, sheet data
 * holders, provider holders and the three activity-result launchers; the controller shows whatever
 * is non-null or true and clears it on dismissal. Labels go to GenericErrorHandler, and one Notice
 * channel is shared by both handlers, the screen and the support sheet. The back button and the
 * screen's back action both end in finishPassportProfile.
 */
package ru.evtatia.sdk.auth.passport.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import authui.ResourceIds
import kotlinx.coroutines.channels.Channel
import effects.CollectEffect
import effects.collectMappedState
import notice.Notice
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.passport.AccessTokenEvent
import ru.evtatia.sdk.auth.passport.FailedState
import ru.evtatia.sdk.auth.passport.FileSelectedEvent
import ru.evtatia.sdk.auth.passport.ImageSelectedEvent
import ru.evtatia.sdk.auth.passport.LoadedState
import ru.evtatia.sdk.auth.passport.LoadingState
import ru.evtatia.sdk.auth.passport.NoOpEvent
import ru.evtatia.sdk.auth.passport.OpenEmailEvent
import ru.evtatia.sdk.auth.passport.PassportState
import ru.evtatia.sdk.auth.passport.ProfileClosed
import ru.evtatia.sdk.auth.passport.RawAccessTokenEvent
import ru.evtatia.sdk.auth.passport.RefreshingState
import ru.evtatia.sdk.auth.passport.FinishedState
import ru.evtatia.sdk.auth.passport.SocialAccountLinkEvent
import ru.evtatia.sdk.auth.passport.SocialAccountUnbindEvent
import ru.evtatia.sdk.auth.passport.SocialServiceDisabled
import ru.evtatia.sdk.auth.passport.SocialServiceEnabled
import ru.evtatia.sdk.auth.passport.VkIdResultEvent
import ru.evtatia.sdk.auth.passport.CancelEvent
import ru.evtatia.sdk.auth.passport.ConfirmEvent
import ru.evtatia.sdk.auth.passport.DismissEvent
import ru.evtatia.sdk.auth.passport.ProfileEvent
import ru.evtatia.sdk.auth.passport.RetryEvent
import ru.evtatia.sdk.auth.passport.SuccessEvent
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.ChangeEmailConfirmDialog
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.ChangePasswordConfirmDialog
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.ChangePhoneConfirmDialog
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.OpenSocialAccountDialog
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.UnbindSocialAccountDialog
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangeEmailSuccessBottomSheet
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangeEmailSuccessBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangePhoneSuccessBottomSheet
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangePhoneSuccessBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheet
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.SocialAccountBindingBottomSheet
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.SocialAccountBindingBottomSheetData
import ru.evtatia.sdk.auth.router.AuthRoute.PassportProfile
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.SberReturnUrlProvider
import ui.sheet.hideSheet
import viewmodel.PassportViewModel

/**
 * Each launcher and holder is remembered across recompositions, so the event handler, built anew
 * for every collected event, keeps writing into the same state objects that the UI below reads.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PassportProfileController(
    viewModel: PassportViewModel,
    route: PassportProfile,
    config: Config,
    remoteConfig: RemoteConfig,
    resultData: ResultData,
    resourceMapper: ResourceMapper,
    navigationActions: AuthRouter,
    onChangeName: (userName: String) -> Unit
) {
    val context = LocalContext.current
    val activity: Activity? = LocalActivity.current
    // Created without a capacity, so it is a rendezvous channel: a sender suspends until a
    // receiver takes the notice.
    val eventChannel = remember { Channel<Notice>() }
    // Decides which token event the screen's trailing lambda emits: AccessTokenEvent for the EMAIL
    // process type, RawAccessTokenEvent for any other.
    val processingEmail = config.processType == Config.ProcessType.EMAIL
    // Handed to the event handler as sberLauncher. Only RESULT_OK with a non-null Uri yields
    // FileSelectedEvent. A cancel or an empty result emits NoOpEvent, so the view model still gets
    // a reply.
    val fileLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            val intent = result.data
            val value: Uri? = intent?.data
            if (result.resultCode == Activity.RESULT_OK && value != null) {
                // The return URL is read from the context when the result arrives, not when the
                // launcher is created.
                viewModel.emit(
                    FileSelectedEvent(
                        fileUri = value,
                        returnUrl = SberReturnUrlProvider.get(context),
                    )
                )
            } else {
                viewModel.emit(NoOpEvent)
            }
        }
    )

    // Handed to the event handler as vkLauncher; any result code other than RESULT_OK is reported
    // as NoOpEvent.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // Either extra may be null even on RESULT_OK; both are passed on unchanged,
                    // and the view model decides what a missing token means.
                    val silentToken = result.data?.getStringExtra("ru.evtatia.sdk.auth.VkIdSilentToken")
                    val uuid = result.data?.getStringExtra("ru.evtatia.sdk.auth.VkIdUuid")
                    // The localized error text is resolved on every successful result, whether or
                    // not the view model ends up using it.
                    val error = context.getString(ResourceIds.vkIdAuthError)
                    viewModel.emit(VkIdResultEvent(silentToken, uuid, error))
                }
                else -> viewModel.emit(NoOpEvent)
            }
        }
    )
    // Handed to the event handler as esiaLauncher; it follows the same rule as fileLauncher:
    // RESULT_OK plus a non-null Uri, else NoOpEvent.
    val pickImageLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            val value: Uri? = result.data?.data
            if (result.resultCode == Activity.RESULT_OK && value != null) {
                viewModel.emit(ImageSelectedEvent(value))
            } else {
                viewModel.emit(NoOpEvent)
            }
        }
    )

    // A null holder means its sheet is hidden. These use plain remember, so an open sheet is lost
    // when the activity is recreated, unlike the saveable dialog flags below.
    val bottomSheetState = remember { mutableStateOf<SocialAccountBindingBottomSheetData?>(null) }
    val changeEmailBottomSheetState = remember { mutableStateOf<ChangeEmailSuccessBottomSheetData?>(null) }
    val changePhoneBottomSheetState = remember { mutableStateOf<ChangePhoneSuccessBottomSheetData?>(null) }
    val technicalSupportBottomSheetState = remember { mutableStateOf<EmailTechnicalSupportBottomSheetData?>(null) }
    // One sheet state per sheet, so each sheet animates and hides on its own.
    val socialAccountBindingBottomSheet = rememberModalBottomSheetState()
    val changeEmailBottomSheet = rememberModalBottomSheetState()
    val changePhoneBottomSheet = rememberModalBottomSheetState()
    val technicalSupportBottomSheet = rememberModalBottomSheetState()

    // Passed to the handler as loading, refreshing and finished; each true value shows its
    // confirmation dialog.
    val showRetryDialog = rememberSaveable { mutableStateOf(false) }
    val showCancelDialog = rememberSaveable { mutableStateOf(false) }
    val showConfirmDialog = rememberSaveable { mutableStateOf(false) }
    // Passed to the handler as resultValue; a non-null provider shows the unbind dialog.
    val providerToUnbind = remember {
        mutableStateOf<OauthServiceProvider?>(null)
    }
    // Passed to the handler as pendingValue; a non-null provider shows the open-account dialog.
    val providerToConnect = remember {
        mutableStateOf<OauthServiceProvider?>(null)
    }
    // Bound to this composition; the sheets' hide calls run in it and are cancelled if the
    // controller leaves composition.
    val sheetCoroutineScope = rememberCoroutineScope()

    // A fresh handler is built for each event, but all its mutable targets are the remembered
    // objects above.
    CollectEffect(viewModel.event) {
        PassportProfileEventHandler(
            eventChannel = eventChannel,
            config = config,
            context = context,
            errorMapper = resourceMapper,
            authRouter = navigationActions,
            route = route,
            callback = onChangeName,
            messageSheet = bottomSheetState,
            confirmSheet = changeEmailBottomSheetState,
            infoSheet = changePhoneBottomSheetState,
            loading = showRetryDialog,
            refreshing = showCancelDialog,
            finished = showConfirmDialog,
            supportSheet = technicalSupportBottomSheetState,
            pendingValue = providerToConnect,
            resultValue = providerToUnbind,
            activity = activity,
            resultData = resultData,
            viewModel = viewModel,
            remoteConfig = remoteConfig,
            sberLauncher = fileLauncher,
            vkLauncher = launcher,
            esiaLauncher = pickImageLauncher
        ).handle(it)
    }

    CollectEffect(viewModel.label) {
        GenericErrorHandler(eventChannel, context).handle(it)
    }

    // EmptyState is shown until the first mapped state arrives. The mapping runs on every state
    // emission, so its write to resultData repeats for each LoadedState.
    val resource = collectMappedState(viewModel.state, EmptyState) { state ->
        state.toScreenState(resourceMapper, resultData)
    }
    PassportProfileScreen(
        state = resource.value,
        notices = eventChannel,
        items = config.availableSocialAccounts,
        onChangeEmail = {
            viewModel.emit(OpenEmailEvent)
        },
        onChangePhone = {
            viewModel.emit(ProfileEvent)
        },
        onChangePassword = {
            viewModel.emit(SuccessEvent)
        },
        onChangeName = {
            viewModel.emit(DismissEvent)
        },
        onBack = {
            finishPassportProfile(activity, resultData, route, viewModel)
        },
        onAccountClick = { service, isOpened ->
            if (isOpened) {
                // isOpened true emits SocialServiceEnabled, false emits SocialServiceDisabled, for
                // the same service.
                viewModel.emit(SocialServiceEnabled(service))
            } else {
                viewModel.emit(SocialServiceDisabled(service))
            }
        },
    ) {
        // Throws IllegalArgumentException if the config has no access token when the screen
        // invokes this lambda; no event is emitted then.
        val accessToken = requireNotNull(config.accessToken)
        viewModel.emit(
            if (processingEmail) {
                AccessTokenEvent(accessToken)
            } else {
                RawAccessTokenEvent(accessToken)
            }
        )
    }

    // The sheet is composed only while its data is non-null. Dismissal asks hideSheet to hide it
    // in sheetCoroutineScope, with a block that clears the holder.
    bottomSheetState.value?.let {
        SocialAccountBindingBottomSheet(
            data = it,
            sheetState = socialAccountBindingBottomSheet,
            onDismiss = {
                socialAccountBindingBottomSheet.hideSheet(sheetCoroutineScope) { bottomSheetState.value = null }
            })
    }

    changeEmailBottomSheetState.value?.let {
        ChangeEmailSuccessBottomSheet(
            data = it,
            sheetState = changeEmailBottomSheet,
            onDismiss = {
                changeEmailBottomSheet.hideSheet(sheetCoroutineScope) { changeEmailBottomSheetState.value = null }
            }
        )
    }

    changePhoneBottomSheetState.value?.let {
        ChangePhoneSuccessBottomSheet(
            data = it,
            sheetState = changePhoneBottomSheet,
            onDismiss = {
                changePhoneBottomSheet.hideSheet(sheetCoroutineScope) { changePhoneBottomSheetState.value = null }
            }
        )
    }

    // The support sheet also gets the shared notice channel, so it can post notices the same way
    // the handlers do.
    technicalSupportBottomSheetState.value?.let {
        EmailTechnicalSupportBottomSheet(
            data = it,
            sheetState = technicalSupportBottomSheet,
            notices = eventChannel,
            onDismiss = {
                technicalSupportBottomSheet.hideSheet(sheetCoroutineScope) { technicalSupportBottomSheetState.value = null }
            }
        )
    }

    // The positive click only emits RetryEvent. Here the flag is cleared only by onDismissRequest,
    // so the dialog stays until that or another holder of the same state resets it.
    if (showRetryDialog.value) {
        ChangeEmailConfirmDialog(
            onPositiveClick = {
                viewModel.emit(RetryEvent)
            },
            onDismissRequest = {
                showRetryDialog.value = false
            }
        )
    }
    // Same pattern: CancelEvent on confirm, flag cleared on dismiss request.
    if (showCancelDialog.value) {
        ChangePasswordConfirmDialog(
            onPositiveClick = {
                viewModel.emit(CancelEvent)
            },
            onDismissRequest = {
                showCancelDialog.value = false
            }
        )
    }
    // Same pattern: ConfirmEvent on confirm, flag cleared on dismiss request.
    if (showConfirmDialog.value) {
        ChangePhoneConfirmDialog(
            onPositiveClick = {
                viewModel.emit(ConfirmEvent)
            },
            onDismissRequest = {
                showConfirmDialog.value = false
            }
        )
    }

    // For SBER the remote text is used when it is non-null. takeIf yields null for every other
    // provider, so they get the resource string with the mapped provider name. An SBER provider
    // with no remote text falls back the same way.
    providerToUnbind.value?.let { provider ->
        UnbindSocialAccountDialog(
            title = remoteConfig.sberIdUnboundDialogText.takeIf { provider == OauthServiceProvider.SBER }
                ?: stringResource(ResourceIds.socialUnbindMessage, resourceMapper.toProviderName(provider)),
            onPositiveClick = {
                viewModel.emit(SocialAccountUnbindEvent(provider))
            },
            onDismissRequest = {
                providerToUnbind.value = null
            }
        )
    }

    // The trailing lambda is the dismiss callback; clearing the provider removes the dialog.
    providerToConnect.value?.let { provider ->
        OpenSocialAccountDialog(
            serviceProvider = provider,
            onPositiveClick = {
                viewModel.emit(SocialAccountLinkEvent(provider))
            }
        ) {
            // Clearing the holder here is the only exit shown for this dialog; the positive click
            // alone leaves it open.
            providerToConnect.value = null
        }
    }

    // Intercepts the system back press while this controller is composed, sending it down the same
    // path as the screen's back action.
    BackHandler {
        finishPassportProfile(activity, resultData, route, viewModel)
    }
}

// Maps the passport state to the screen state; a loaded account also records whether it has an e-mail.
private fun PassportState.toScreenState(
    resourceMapper: ResourceMapper,
    resultData: ResultData
): PassportProfileState = when (this) {
    is LoadedState -> {
        // Set on every loaded emission. For example, a loaded account whose e-mail title is null
        // leaves userHasEmail false, and the next emission with a title sets it true.
        resultData.userHasEmail = account.email.title != null
        ContentState(account)
    }
    is FailedState -> ErrorState(resourceMapper.getErrorMessage(failure))
    is LoadingState -> EmptyState
    is RefreshingState -> EmptyState
    is FinishedState -> EmptyState
}

/**
 * With a null activity nothing happens at all, not even the ProfileClosed event.
 */
private fun finishPassportProfile(
    activity: Activity?,
    resultData: ResultData,
    route: PassportProfile,
    viewModel: PassportViewModel
) {
    activity?.let {
        // If the account was updated, route.account is returned under the "userAccount" extra with
        // RESULT_OK and the activity finishes. Otherwise the activity stays open and the view
        // model is told the profile closed.
        if (resultData.userAccountWasUpdated) {
            val data = Intent().putExtra("userAccount", route.account)
            it.setResult(Activity.RESULT_OK, data)
            it.finish()
        } else {
            viewModel.emit(ProfileClosed)
        }
    }
}

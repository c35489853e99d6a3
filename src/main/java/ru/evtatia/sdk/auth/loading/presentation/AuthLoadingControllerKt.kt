/*
 * Runs the auth loading step as a composable that connects a view model to the screen and to three
 * activity-result launchers. Effects from the view model go to a LoadingEffectCollector, which
 * also gets the launchers and two remembered holders: a waiting flag and a pending enter code.
 * Each launcher callback reads the pending code, passes the result to viewModel.accept and clears
 * the code. Failures become notices on a shared flow that the screen shows. On first composition a
 * ForcedRegistrationEffect is sent unless the waiting flag is already set.
 */
package ru.evtatia.sdk.auth.loading.presentation

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.MutableSharedFlow
import effects.ObserveFlow
import effects.collectMappedState
import notice.Notice
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.api.model.SocialAccountAuthFailure
import ru.evtatia.sdk.auth.loading.presentation.ErrorMessageCollector
import ru.evtatia.sdk.auth.loading.presentation.ForcedRegistrationCollector
import ru.evtatia.sdk.auth.loading.ForcedRegistrationEffect
import ru.evtatia.sdk.auth.loading.presentation.LoadingBackAction
import ru.evtatia.sdk.auth.loading.LoadingEffect
import ru.evtatia.sdk.auth.loading.LoadingState
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.SberReturnUrlProvider

@Composable
internal fun AuthLoadingController(
    viewModel: LoadingViewModel,
    route: AuthRoute.AuthLoading,
    config: Config,
    resultData: ResultData,
    resourceMapper: ResourceMapper,
    navigationActions: AuthRouter
) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    // The flow is remembered, so the screen and every ErrorMessageCollector share one instance
    // across recompositions.
    val notices = remember { MutableSharedFlow<Notice>() }
    // Nothing in this function sets these holders. They are given to the effect collector, so
    // values it writes survive recomposition and are visible to the launcher callbacks.
    val waitingSber = remember { mutableStateOf<Boolean>(false) }
    val oauthEnterCode = remember { mutableStateOf<LoginProcessEnterOauthCode?>(null) }

    val oauthLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data?.data != null) {
                // A result is used only when it is RESULT_OK with a data Uri. Any other outcome,
                // such as the user going back, finishes the host activity, and the finish is
                // skipped when there is no activity.
                val enterCode = oauthEnterCode.value
                if (enterCode != null) {
                    viewModel.accept(
                        LoadingEffect.Value(
                            enterCode,
                            result.data?.data!!,
                            SberReturnUrlProvider.get(context)
                        )
                    )
                    // Clearing the code means a later result cannot reuse it. If no code was
                    // pending, the result is dropped without any action.
                    oauthEnterCode.value = null
                }
            } else {
                activity?.finish()
            }
        })
    val vkIdLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Either extra may be missing; a null is passed on as is.
                val vkIdSilentToken = result.data?.getStringExtra("ru.evtatia.sdk.auth.VkIdSilentToken")
                val vkIdUuid = result.data?.getStringExtra("ru.evtatia.sdk.auth.VkIdUuid")
                // The error text is resolved here from resources, so the message object gets a
                // ready string.
                val vkIdError = context.getString(R.string.authui_vk_id_error)
                val enterCode = oauthEnterCode.value
                if (enterCode != null) {
                    viewModel.accept(
                        ErrorMessageCollector.VkId(
                            enterCode,
                            vkIdSilentToken,
                            vkIdUuid,
                            vkIdError
                        )
                    )
                    oauthEnterCode.value = null
                }
            } else {
                activity?.finish()
            }
        })
    val enterCodeLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data?.data != null) {
                // Same handling as the first launcher, except that no return URL is added.
                val enterCode = oauthEnterCode.value
                if (enterCode != null) {
                    viewModel.accept(
                        ForcedRegistrationCollector.Value(
                            enterCode,
                            result.data?.data!!
                        )
                    )
                    oauthEnterCode.value = null
                }
            } else {
                activity?.finish()
            }
        })

    // A new collector is built for each effect. It keeps no state between effects; shared state
    // lives only in the remembered holders above.
    ObserveFlow(viewModel.effects) { effect ->
        LoadingEffectCollector(
            navigationActions,
            route,
            activity,
            resultData,
            context,
            config,
            oauthLauncher,
            waitingSber,
            oauthEnterCode,
            vkIdLauncher,
            enterCodeLauncher
        ).collect(effect)
    }

    // Each failure is turned into a notice on the shared flow.
    ObserveFlow(viewModel.exceptions) { failure ->
        ErrorMessageCollector(notices, context).collect(failure)
    }

    // Before the first state arrives, the screen shows Progress.
    val state = collectMappedState<LoadingState, AuthLoadingUiState>(viewModel.state, AuthLoadingUiState.Progress) {
        it.toUiState(resourceMapper)
    }.value

    // The accept callback sends the same effect as the first launch, so it acts as a retry.
    AuthLoadingScreen(
        state,
        notices,
        LoadingBackAction(navigationActions),
        { viewModel.accept(ForcedRegistrationEffect(route.isForcedRegistration)) },
        navigationActions::back
    )

    // The Unit key runs this once per entry into composition. If the waiting flag is true at that
    // point, the effect is not sent.
    LaunchedEffect(Unit) {
        if (!waitingSber.value) {
            viewModel.accept(ForcedRegistrationEffect(route.isForcedRegistration))
        }
    }
}

/**
 * Error states carry the mapped failure and whether it is a SocialAccountAuthFailure.
 */
private fun LoadingState.toUiState(resourceMapper: ResourceMapper): AuthLoadingUiState {
    return when (this) {
        is LoadingState.Progress -> AuthLoadingUiState.Progress
        is LoadingState.Error -> AuthLoadingUiState.Error(
            resourceMapper.map(failure),
            failure is SocialAccountAuthFailure
        )
    }
}

/*
 * Connects the password entry screen to its view model. Effects from the view model become error
 * notices, navigation, or a visible expire dialog. Exceptions become a generic error notice. State
 * is mapped to PasswordEnterContent2 for PasswordEnterScreen, and the screen's callbacks send
 * events back through accept. The notice channel and the dialog flag are shared between the effect
 * collectors and the UI, and Init is sent once on first composition.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import notice.Notice
import effects.CollectEffect
import effects.collectMappedState
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.password.enter.ExpireDialogBackClicked
import ru.evtatia.sdk.auth.password.enter.ForgotPasswordClicked
import ru.evtatia.sdk.auth.password.enter.Init
import ru.evtatia.sdk.auth.password.enter.PasswordChanged
import ru.evtatia.sdk.auth.password.enter.PasswordEnterEffect
import ru.evtatia.sdk.auth.password.enter.PasswordEnterState
import ru.evtatia.sdk.auth.password.enter.PasswordEnterViewModel
import ru.evtatia.sdk.auth.password.enter.PasswordSubmitted
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.ui.compose.ExpireDialog
import ru.evtatia.sdk.auth.utils.ResourceMapper

@Composable
internal fun PasswordEnterController(
    viewModel: PasswordEnterViewModel, route: AuthRoute.PasswordEnter, config: Config,
    isForceLogin: Boolean, resourceMapper: ResourceMapper, navigationActions: AuthRouter
) {

    val context = LocalContext.current
    // A rendezvous channel kept across recompositions, so each send suspends the effect collector
    // until PasswordEnterScreen takes the notice.
    val notices = remember { Channel<Notice>() }
    // Saveable, so an open dialog stays open after state restore; effects only set it, and only
    // dismissal clears it.
    val expireDialogVisibility = rememberSaveable { mutableStateOf(false) }

    CollectEffect(viewModel.effects()) { effect ->
        when (effect) {
            is PasswordEnterEffect.ShowFailure -> {
                // The failure becomes localized text through the mapper, using the current
                // context.
                notices.send(Notice.error(resourceMapper.map(context, effect.failure)))
            }
            is PasswordEnterEffect.ShowNextStep -> {
                // The router receives the config, the current route and the process from the
                // effect.
                navigationActions.navigateNext(config, route, effect.process)
            }
            PasswordEnterEffect.ShowExpireDialog -> {
                expireDialogVisibility.value = true
            }
            PasswordEnterEffect.Back -> navigationActions.back()
            // The recovery asks first for the phone; it offers no country list.
            is PasswordEnterEffect.ShowPasswordRecovery -> navigationActions.navigate(
                AuthRoute.PhoneEnter(
                    effect.process.processId, ProcessType.PASSWORD_RECOVERY, AuthRoute.ExpireAt(effect.process.expireAt), emptyList(),
                ),
                route,
            )
            // The other version's effects go to PasswordEnterEffectsHandler; this view model sends none.
            else -> Unit
        }
    }

    // Every exception, whatever its kind, shows the same default string; the exception itself is
    // ignored.
    CollectEffect(viewModel.exceptions()) {
        notices.send(Notice.error(context.getString(R.string.auth_default_error)))
    }

    // Until the view model emits, the screen shows progress with an empty password and no error.
    // Example: Progress(password = "abc") maps to isProgress = true and error = null, so any
    // earlier error is hidden while loading.
    val state by collectMappedState(
        viewModel.state(),
        PasswordEnterContent2(isProgress = true, password = "", error = null)
    ) { it.toUiState() }

    // The callbacks only send events to the view model. A submit bundles the route's type, id and
    // expire value with the typed password.
    PasswordEnterScreen(
        state = state,
        notices = notices,
        remoteConfig = config.remoteConfig,
        isForceLogin = isForceLogin,
        processType = route.processType,
        productType = config.productType,
        account = route.account,
        showServices = config.showServices,
        resourceMapper = resourceMapper,
        onBack = navigationActions::back,
        onForgotPasswordClick = { viewModel.accept(ForgotPasswordClicked(route.processId)) },
        onPasswordChanged = {
            viewModel.accept(PasswordChanged(it))
        },
        onActionClick = {
            viewModel.accept(
                PasswordSubmitted(
                    processType = route.processType,
                    processId = route.processId,
                    expiresIn = route.expireAt.value,
                    password = it
                )
            )
        }
    )

    // A positive click sends ExpireDialogBackClicked but leaves the flag set; only
    // onDismissRequest hides the dialog.
    if (expireDialogVisibility.value) {
        ExpireDialog(
            resourceMapper = resourceMapper,
            processType = route.processType,
            onPositiveClick = { viewModel.accept(ExpireDialogBackClicked) },
            onDismissRequest = { expireDialogVisibility.value = false }
        )
    }

    // With a constant key this runs once when the controller enters composition and is not
    // relaunched on recomposition.
    LaunchedEffect(null) {
        viewModel.accept(Init(route.expireAt.value))
    }
}

// Maps the view model state to what the screen shows.
private fun PasswordEnterState.toUiState(): PasswordEnterContent2 = when (this) {
    is PasswordEnterState.Content -> PasswordEnterContent2(isProgress = false, password = password, error = error)
    is PasswordEnterState.Progress -> PasswordEnterContent2(isProgress = true, password = password, error = null)
}

/*
 * Builds the password-creation screen around a store. Store effects and exceptions are collected
 * into handlers that share one notice channel, and store states are mapped into screen content.
 * User callbacks become store actions. A saved flag decides whether the expiry dialog shows, and a
 * start effect runs once after the first composition.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import dialogs.Dialogs
import effects.CollectEffect
import effects.collectMappedState
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.password.create.BackClicked
import ru.evtatia.sdk.auth.password.create.ConfirmPasswordChanged
import ru.evtatia.sdk.auth.password.create.NewPasswordGenerated
import ru.evtatia.sdk.auth.password.create.OffersToggled
import ru.evtatia.sdk.auth.password.create.PasswordChanged
import ru.evtatia.sdk.auth.password.create.PasswordCreateState
import ru.evtatia.sdk.auth.password.create.PasswordVisibilityChanged
import ru.evtatia.sdk.auth.password.create.ResendCodeRequested
import ru.evtatia.sdk.auth.password.create.hasNumbers
import ru.evtatia.sdk.auth.password.create.hasValidLength
import ru.evtatia.sdk.auth.password.create.hasValidLetters
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.ui.compose.ExpireDialog
import ru.evtatia.sdk.auth.utils.ResourceMapper
import store.PasswordCreateStore

@Composable
internal fun PasswordCreateController(
    viewModel: PasswordCreateStore,
    route: AuthRoute.PasswordCreate,
    resultData: ResultData,
    remoteConfig: RemoteConfig,
    productType : Config.ProductType,
    resourceMapper: ResourceMapper,
    navigationActions: AuthRouter
) {
    val context = LocalContext.current
    // Remembered so that one channel survives recomposition; the effect handler, the error effect
    // and the screen's notices all use this same instance.
    val channel = remember {
        Dialogs()
    }
    // Saveable, so the flag survives recreation. It is passed to the effect handler and decides
    // whether the expiry dialog shows below, despite its name.
    val isProgress = rememberSaveable {  mutableStateOf(false)  }
    // A new handler is built with the current dependencies for each effect and then invoked with
    // that effect.
    CollectEffect(viewModel.effects) {
        PasswordCreateEffectHandler(
            channel,
            resourceMapper,
            navigationActions,
            isProgress,
            context,
            resultData,
            route,
        )(it)
    }
    // Exceptions use a separate stream and handler but the same notice channel.
    CollectEffect(viewModel.exceptions) {
        PasswordCreateErrorEffect(channel, context, it)
    }
    // The default PasswordCreateContent is shown until the store emits a state; each later state
    // is mapped through toUiState.
    val events = collectMappedState(viewModel.states, PasswordCreateContent()) { it.toUiState() }
    val content = events.value
    // onBack is remembered keyed on the router, so it keeps one reference until the router
    // changes. The resend action passes the expiry value, or null when route.expireAt is null.
    PasswordCreateScreen(
        state = content,
        notices = channel,
        withEmail = route.isEmailSet,
        remoteConfig = remoteConfig,
        processType = route.processType,
        productType = productType,
        onBack = remember(navigationActions) { BackNavigationReference(navigationActions) },
        onFirstPasswordChanged = { viewModel.handleAction(PasswordChanged(it)) },
        onSecondPasswordChanged = { viewModel.handleAction(ConfirmPasswordChanged(it)) },
        onShowPassword = { viewModel.handleAction(PasswordVisibilityChanged) },
        onGeneratePassword = { viewModel.handleAction(NewPasswordGenerated(it)) },
        onActionClick = {
            viewModel.handleAction(
                ResendCodeRequested(route.processType, route.processId, route.expireAt?.value)
            )
        },
        onOffersClick = { viewModel.handleAction(OffersToggled(it)) }
    )

    // The positive button sends BackClicked to the store. Dismissing only clears the flag, which
    // hides the dialog.
    if (isProgress.value) {
        ExpireDialog(
            resourceMapper = resourceMapper,
            processType = route.processType,
            onPositiveClick = { viewModel.handleAction(BackClicked) },
            onDismissRequest = { isProgress.value = false }
        )
    }

    // A constant key makes this run once, when the controller first enters composition;
    // recompositions do not restart it.
    LaunchedEffect(key1 = null) {
        PasswordCreateStartEffect( viewModel, route )

    }
}

/**
 * The field errors show only once a submit has been tried; the rules' marks follow the typed
 * password from the start.
 */
private fun PasswordCreateState.toUiState() = PasswordCreateContent(
    isProgress = isProgress,
    firstPassword = password,
    secondPassword = confirmPassword,
    isValidLetters = hasValidLetters(password),
    isValidLength = hasValidLength(password),
    isValidNumbersContains = hasNumbers(password),
    isValidFirstPassword = !submitted || isValidPassword,
    isValidSecondPassword = !submitted || isValidConfirmation,
)

package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.password.create.BackClicked
import ru.evtatia.sdk.auth.password.create.ConfirmPasswordChanged
import ru.evtatia.sdk.auth.password.create.NewPasswordGenerated
import ru.evtatia.sdk.auth.password.create.PasswordChanged
import ru.evtatia.sdk.auth.password.create.PasswordVisibilityChanged
import ru.evtatia.sdk.auth.password.create.ResendCodeRequested
import ru.evtatia.sdk.auth.password.create.ScreenOpened
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.ui.compose.ExpireDialog
import ru.evtatia.sdk.auth.utils.ResourceMapper
import store.PasswordCreateStore
import storeui.CollectEffects
import storeui.collectState

/**
 * Drives the password-create screen: store state and effects are handled here, and user input is
 * turned into store actions.
 */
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
    // Remembered so the screen and both effect handlers share one channel across recompositions.
    val channel = remember {
        Channel<Any>()
    }
    // Saveable so the expire dialog stays open after a configuration change; effect handling can
    // raise it.
    val isProgress = rememberSaveable {  mutableStateOf(false)  }
    CollectEffects(viewModel.state) {
        PasswordCreateEffectHandler(
            it,
            channel,
            resourceMapper,
            navigationActions,
            isProgress,
            context,
            resultData,
            route,
        )
    }
    CollectEffects(viewModel.effects) {
        PasswordCreateErrorEffect(it, channel, context)
    }
    // Shows an empty PasswordCreateContent until the store's first event arrives.
    val events = collectState(viewModel.events, PasswordCreateContent()) { it.toUiState() }
    val content = events.value
    PasswordCreateScreen(
        content = content,
        channel = channel,
        isEmailSet = route.isEmailSet,
        config = remoteConfig,
        processType = route.processType,
        productType = productType,
        navigationActions = remember(navigationActions) { BackNavigationReference(navigationActions) },
        onPasswordChanged = { viewModel.handleAction(PasswordChanged(it)) },
        onConfirmPasswordChanged = { viewModel.handleAction(ConfirmPasswordChanged(it)) },
        onScreenOpened = { viewModel.handleAction(ScreenOpened(route.processType)) },
        onPasswordGenerated = { viewModel.handleAction(NewPasswordGenerated(it)) },
        onResendClick = {
            viewModel.handleAction(
                ResendCodeRequested(route.processType, route.processId, route.expireAt?.value)
            )
        },
        onPasswordVisibilityChanged = { viewModel.handleAction(PasswordVisibilityChanged(it)) }
    )

    // The dialog's hide handler only clears the flag, while cancel sends BackClicked to the store.
    if (isProgress.value) {
        ExpireDialog(
            resourceMapper = resourceMapper,
            flowType = route.processType,
            cancelHandler = { viewModel.handleAction(BackClicked) },
            hideHandler = { isProgress.value = false }
        )
    }

    // The constant key runs the start effect once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(key1 = null) {
        PasswordCreateStartEffect( viewModel, route )

    }
}

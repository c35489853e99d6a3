/*
 * Wires the phone confirmation store to its Compose screen. Store states are mapped to Content for
 * PhoneConfirmScreen; store effects go to PhoneConfirmEffectHandler, and store exceptions go to
 * SnackbarErrorEffect as notices. The effect handler shares the notices channel, sheetData and
 * loadingState with the screen. Setting sheetData opens WaitConfirmationBottomSheet, and clearing
 * it closes the sheet. Screen callbacks send actions back to the store, and a one-off launch
 * starts the process-type handler.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import effects.CollectEffect
import effects.collectMappedState
import kotlinx.coroutines.channels.Channel
import notice.Notice
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.phone.confirm.PHONE_CODE_LENGTH
import ru.evtatia.sdk.auth.phone.confirm.PhoneCodeEntered
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmBackClicked
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmInput
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmResendClicked
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheet
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import store.PhoneConfirmStore
import ui.sheet.hideSheet

/**
 * Shows the phone confirmation step of [route]: a code of the full length is sent, and the server's
 * next step opens through [navigationActions].
 */
@Composable
internal fun PhoneConfirmController(
    store: PhoneConfirmStore,
    route: AuthRoute.PhoneConfirm,
    resultData: ResultData,
    productType: Config.ProductType,
    resourceMapper: ResourceMapper,
    navigationActions: AuthRouter,
    onHelpClick: () -> Unit,
) {
    val context = LocalContext.current
    // One remembered channel carries notices from the effect handler, the error effect and the
    // bottom sheet to the screen, and it lasts across recompositions.
    val notices = remember { Channel<Notice>() }
    val coroutineScope = rememberCoroutineScope()
    // The effect handler writes this state. Any non-null value shows the wait-confirmation sheet
    // below.
    val sheetData: MutableState<WaitConfirmationBottomSheetData?> = remember { mutableStateOf(null) }
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val loadingState = remember { mutableStateOf(false) }
    // The handler is rebuilt only when one of these keys changes, so it keeps its state across
    // ordinary recompositions.
    val effectHandler = remember(notices, resourceMapper, resultData, route, navigationActions) {
        PhoneConfirmEffectHandler(
            notices, resourceMapper, resultData, route, navigationActions, BackAction(navigationActions), sheetData, loadingState,
        )
    }
    CollectEffect(store.effects, effectHandler::invoke)
    // Exceptions from the store reach the user as snackbar notices built with this context.
    val errorEffect = remember(notices, context) { SnackbarErrorEffect(notices, context) }
    CollectEffect(store.exceptions, errorEffect::invoke)

    // This state has an empty code, no progress and no failure. It is mapped the same way as store
    // states, so the first frame already shows Content before the store emits.
    val initial = remember(route) { PhoneConfirmInput("", false).toContent(route, resourceMapper) }
    // Each store state is mapped through toContent with the current route and mapper.
    val state = collectMappedState<PhoneConfirmInput, PhoneConfirmState>(store.states, initial) {
        it.toContent(route, resourceMapper)
    }.value
    // Each code edit is sent with the route's processId. The business logic only calls the server
    // once the code reaches PHONE_CODE_LENGTH and no request is running. onForgot does nothing on
    // this screen.
    PhoneConfirmScreen(
        state = state,
        notices = notices,
        processType = route.processType,
        productType = productType,
        onBack = remember(store) { { store.handleAction(PhoneConfirmBackClicked) } },
        onReload = remember(store) { { store.handleAction(PhoneConfirmResendClicked) } },
        onValueChange = remember(store, route) { { code: String -> store.handleAction(PhoneCodeEntered(route.processId, code)) } },
        onHelpClick = onHelpClick,
        onForgot = {},
    )
    sheetData.value?.let {
        WaitConfirmationBottomSheet(
            data = it,
            sheetState = modalSheetState,
            messages = notices,
            onDismiss = { modalSheetState.hideSheet(coroutineScope) { sheetData.value = null } },
        )
    }
    val processTypeHandler = remember(store, route) { PhoneConfirmProcessTypeHandler(store, route) }
    // With the Unit key, this runs once when the controller enters composition and does not
    // restart on recomposition.
    LaunchedEffect(Unit) { processTypeHandler() }
}

/** The phone comes from the route; a refused code's failure is shown as its message. */
private fun PhoneConfirmInput.toContent(route: AuthRoute.PhoneConfirm, resourceMapper: ResourceMapper) = Content(
    confirmCode = code,
    phone = route.phone,
    codeLength = PHONE_CODE_LENGTH,
    nextAvailableFrom = OffsetDateTime.now(),
    isProgress = isProgress,
    failure = failure?.let(resourceMapper::map),
)

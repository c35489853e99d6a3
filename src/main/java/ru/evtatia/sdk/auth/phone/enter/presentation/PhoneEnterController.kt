/*
 * Drives the phone-entry step of authorization by wiring a PhoneEnterViewModel to the
 * PhoneEnterScreen composable and to several bottom sheets and a dialog. User actions become
 * PhoneEnterEvent values passed to viewModel.handleAction, while the view model's effects,
 * exceptions and states flow back through CollectEffect and collectMappedState. Each sheet or
 * dialog is shown only while its MutableState holds true or a non-null value, and the small
 * top-level helpers update those states. One snackbar Channel is shared by the screen, the
 * handlers and every sheet, and LaunchedEffect starts the flow once after the first composition.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package ru.evtatia.sdk.auth.phone.enter.presentation

import android.app.Activity
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import notice.Notice
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.OauthResult
import ru.evtatia.sdk.auth.PhoneIdentifier
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheet
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheetData
import ru.evtatia.sdk.auth.phone.countries.impl.CountryCallingCodesRepositoryImpl
import ru.evtatia.sdk.auth.phone.countries.presentation.PhoneCountriesBottomSheet
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEvent
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEventState
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterViewModel
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.ui.compose.ExpireDialog
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheet
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import effects.CollectEffect
import effects.collectMappedState

/**
 * Starts at false, so the expire dialog it later controls is hidden at first.
 */
fun createProgressState(): MutableState<Boolean> = mutableStateOf(false)

/**
 * The route's prefilled phone wins over the identifier's, so a route value "9001112233" is used
 * even when the identifier also has a phone; the result is null only when both are null.
 */
fun resolvePrefilledPhone(enter: AuthRoute.PhoneEnter, identifier: PhoneIdentifier?): String? =
    enter.prefilledPhone ?: identifier?.phone

/**
 * The callback resets the info state to null, which removes EmailTechnicalSupportBottomSheet
 * because it is composed only while that state is non-null.
 */
internal fun dismissInfoSheet(sheetState: SheetState, scope: CoroutineScope, infoState: MutableState<EmailTechnicalSupportBottomSheetData?>) {
    pq0.e(sheetState, scope) { clearInfoMessage(infoState) }
}

/**
 * Passed as the countries sheet's last argument, where its callback closes the sheet and reports
 * CountriesDismissed to the view model.
 */
fun openCountriesSheet(sheetState: SheetState, scope: CoroutineScope, viewModel: PhoneEnterViewModel, countriesState: MutableState<Boolean>) {
    pq0.e(sheetState, scope) { onCountriesSheetDismissed(viewModel, countriesState) }
}

/**
 * The callback closes the countries sheet and forwards the picked code as CountryChanged.
 */
fun selectCountry(sheetState: SheetState, scope: CoroutineScope, viewModel: PhoneEnterViewModel, countriesState: MutableState<Boolean>, newCountry: CountryCallingCode) {
    pq0.e(sheetState, scope) { onCountryChosen(viewModel, newCountry, countriesState) }
}

/**
 * A non-null value makes the info sheet appear on the next recomposition, with text resolved from
 * the context's resources.
 */
internal fun showInfoMessage(context: Context, infoState: MutableState<EmailTechnicalSupportBottomSheetData?>) {
    infoState.value = EmailTechnicalSupportBottomSheetData(context.getString(aq0.m_2.G1))
}

internal fun clearInfoMessage(infoState: MutableState<EmailTechnicalSupportBottomSheetData?>) {
    infoState.value = null
}

fun onAuxTokenClick(viewModel: PhoneEnterViewModel) {
    viewModel.handleAction(PhoneEnterEvent.AuxTokenRequested)
}

/**
 * The flag is cleared before the event is sent, so the sheet leaves composition whatever the view
 * model does with the event.
 */
fun onCountriesSheetDismissed(viewModel: PhoneEnterViewModel, countriesState: MutableState<Boolean>) {
    countriesState.value = false
    viewModel.handleAction(PhoneEnterEvent.CountriesDismissed)
}

fun onPhoneFieldSubmitted(viewModel: PhoneEnterViewModel, it: String) {
    viewModel.handleAction(PhoneEnterEvent.PhoneFieldSubmitted)
}

/**
 * The sheet is closed first, then the view model gets the new calling code.
 */
fun onCountryChosen(viewModel: PhoneEnterViewModel, code: CountryCallingCode, countriesState: MutableState<Boolean>) {
    countriesState.value = false
    viewModel.handleAction(PhoneEnterEvent.CountryChanged(code))
}

/**
 * The process id and type come from the route, and expireAt is unwrapped to its value, or null
 * when the route has none.
 */
fun onPhoneConfirmed(viewModel: PhoneEnterViewModel, enter: AuthRoute.PhoneEnter, it: String) {
    val processType = enter.processType
    val processId = enter.processId
    val expireAt = enter.expireAt
    viewModel.handleAction(
        PhoneEnterEvent.PhoneConfirmed(
            processId,
            it,
            expireAt?.value,
            processType
        )
    )
}

/**
 * RESULT_OK reports TwoFaPassed for the route's process; any other result navigates back only when
 * the route was not added to the back stack, and otherwise does nothing.
 */
fun onActivityResult(viewModel: PhoneEnterViewModel, enter: AuthRoute.PhoneEnter, navigationActions: AuthRouter, result: ActivityResult) {
    when {
        result.resultCode == Activity.RESULT_OK -> viewModel.handleAction(PhoneEnterEvent.TwoFaPassed(enter.processId))
        !enter.isAddedToBackStack -> navigationActions.back()
    }
}

/**
 * Only Phone carries a phone number into Content; Progress sets the progress flag with no phone,
 * Loading takes its country code from its nested data, and the when is exhaustive over the four
 * states.
 */
fun toUiModel(it: PhoneEnterEventState): PhoneEnterState = when (it) {
    is PhoneEnterEventState.Phone -> Content(it.countryCode, it.phone, false)
    is PhoneEnterEventState.Progress -> Content(it.countryCode, null, true)
    is PhoneEnterEventState.Loading -> Content(it.data.countryCode, null, false)
    PhoneEnterEventState.Idle -> PhoneEnterState.Idle
}

@Composable
fun PhoneEnterController(
    viewModel: PhoneEnterViewModel,
    route: AuthRoute.PhoneEnter,
    config: Config,
    status: OauthResult.OauthLinkStatus?,
    resourceMapper: ResourceMapper,
    resultData: ResultData,
    navigationActions: AuthRouter,
    showIdentificationInfo: () -> Unit,
) {
    val context = LocalContext.current

    // One channel is shared by the screen, effect and failure handlers, and the sheets. With
    // default capacity a send suspends until the screen receives it.
    val snackbarChannel = remember { Channel<Notice>() }
    // This scope belongs to the composition and is handed to the sheet dismiss helpers.
    val scope = rememberCoroutineScope()

    val prefillPhone = config.prefilledData?.phone
    // Null when the config has no prefilled data or no phone.
    val prefillCountryCode = prefillPhone?.countryCode

    // Lazy, so it is first computed when startPhoneEnter reads it inside LaunchedEffect.
    val prefilledPhone by lazy { resolvePrefilledPhone(route, prefillPhone) }

    // Kept with rememberSaveable, unlike the states below that use plain remember.
    val expireDialogState = rememberSaveable { createProgressState() }

    val countriesState = remember {
        mutableStateOf(false)
    }

    val infoMessageState = remember {
        mutableStateOf<EmailTechnicalSupportBottomSheetData?>(null)
    }

    val waitConfirmState = remember {
        mutableStateOf<WaitConfirmationBottomSheetData?>(null)
    }

    val countryState = remember {
        // Null when the route lists no calling codes; the countries sheet block then fails at
        // requireNotNull if it is opened.
        mutableStateOf(route.countryCallingCodes.firstOrNull())
    }

    // Each sheet has its own state, so closing one does not touch the others.
    val countryBottomSheetState = rememberModalBottomSheetState()
    val infoBottomSheetState = rememberModalBottomSheetState()
    val waitConfirmSheetState = rememberModalBottomSheetState()

    // The activity result is sent to onActivityResult with the same route and router.
    val activityLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onActivityResult(viewModel, route, navigationActions, result)
    }

    // Given to the effect handler, so an effect can confirm a phone the same way the screen does.
    val confirmPhone: (String) -> Unit = { phone -> onPhoneConfirmed(viewModel, route, phone) }

    CollectEffect(viewModel.effects) { effect ->
        handlePhoneEnterEffect(
            effect,
            snackbarChannel,
            resourceMapper,
            navigationActions,
            showIdentificationInfo,
            countriesState,
            countryState,
            expireDialogState,
            waitConfirmState,
            resultData,
            route,
            confirmPhone,
            activityLauncher,
            context,
            config
        )
    }

    CollectEffect(viewModel.exceptions) { failure ->
        handlePhoneEnterFailure(failure, snackbarChannel, context)
    }

    // Idle is shown until the view model emits, and each emitted state goes through toUiModel.
    val state = collectMappedState(viewModel.states, PhoneEnterState.Idle) { toUiModel(it) }.value

    PhoneEnterScreen(
        state,
        snackbarChannel.receiveAsFlow(),
        config,
        route.processType,
        status,
        route.countryCallingCodes.isNotEmpty(),
        navigationActions::back,
        { onAuxTokenClick(viewModel) },
        { onPhoneConfirmed(viewModel, route, it) },
        { showInfoMessage(context, infoMessageState) },
        { onPhoneFieldSubmitted(viewModel, it) },
    )

    // A new repository is built from the route's codes on every recomposition while the sheet is
    // shown.
    if (countriesState.value) {
        val countriesRepository = CountryCallingCodesRepositoryImpl(route.countryCallingCodes)
        val countriesList = route.countryCallingCodes
        val selectedCountry = requireNotNull(countryState.value)

        PhoneCountriesBottomSheet(
            countriesRepository,
            countriesList,
            selectedCountry,
            { code -> selectCountry(countryBottomSheetState, scope, viewModel, countriesState, code) },
            countryBottomSheetState,
            snackbarChannel,
            { openCountriesSheet(countryBottomSheetState, scope, viewModel, countriesState) },
        )
    }

    infoMessageState.value?.let {
        EmailTechnicalSupportBottomSheet(
            it,
            infoBottomSheetState,
            snackbarChannel,
            { dismissInfoSheet(infoBottomSheetState, scope, infoMessageState) },
        )
    }

    // Changing method sends ChangeMethod; dismissing sets the saveable flag back to false.
    if (expireDialogState.value) {
        ExpireDialog(
            resourceMapper,
            route.processType,
            { onChangeMethodClick(viewModel) },
            { hideWaitConfirmSheet(expireDialogState) },
        )
    }

    waitConfirmState.value?.let {
        WaitConfirmationBottomSheet(
            it,
            waitConfirmSheetState,
            snackbarChannel,
            { dismissWaitConfirmSheet(waitConfirmSheetState, scope, waitConfirmState) },
        )
    }

    // The Unit key makes this run once per entry into composition and not on recomposition.
    LaunchedEffect(Unit) {
        startPhoneEnter(route, viewModel, resultData, prefillCountryCode, prefilledPhone)
    }
}

/**
 * The callback resets the wait-confirm data to null, which removes that sheet from composition.
 */
fun dismissWaitConfirmSheet(sheetState: SheetState, scope: CoroutineScope, waitConfirmState: MutableState<WaitConfirmationBottomSheetData?>) {
    pq0.e(sheetState, scope) { clearWaitConfirmState(waitConfirmState) }
}

/**
 * Despite its name, it receives and clears the expire dialog's visibility flag.
 */
fun hideWaitConfirmSheet(waitConfirmState: MutableState<Boolean>) {
    waitConfirmState.value = false
}

fun onChangeMethodClick(viewModel: PhoneEnterViewModel) {
    viewModel.handleAction(PhoneEnterEvent.ChangeMethod)
}

fun clearWaitConfirmState(waitConfirmState: MutableState<WaitConfirmationBottomSheetData?>) {
    waitConfirmState.value = null
}

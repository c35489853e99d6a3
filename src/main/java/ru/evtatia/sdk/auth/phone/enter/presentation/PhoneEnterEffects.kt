package ru.evtatia.sdk.auth.phone.enter.presentation

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import authui.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import mvi.EventSink
import notice.Notice
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.registrationV2.domain.TwoFaConfirmation
import ru.evtatia.sdk.auth.api.registrationV2.domain.TwoFaReconfirmation
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEffect
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterViewModel
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.handleFailure
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import ru.evtatia.sdk.two_fa.EvtaTiaTwoFa
import ru.evtatia.sdk.two_fa.Config as TwoFaConfig

/**
 * Turns a phone-step effect into the screen's sheets and dialogs, a notice, the two-factor
 * confirmation of the process (its result comes back through [twoFaLauncher]) or the next screen.
 */
@Suppress("LongParameterList", "UNUSED_PARAMETER")
internal suspend fun handlePhoneEnterEffect(
    effect: PhoneEnterEffect,
    channel: Channel<Notice>,
    resourceMapper: ResourceMapper,
    router: AuthRouter,
    showIdentificationInfo: () -> Unit,
    countriesState: MutableState<Boolean>,
    countryState: MutableState<CountryCallingCode?>,
    expireDialogState: MutableState<Boolean>,
    waitConfirmState: MutableState<WaitConfirmationBottomSheetData?>,
    resultData: ResultData,
    route: AuthRoute.PhoneEnter,
    confirmPhone: (String) -> Unit,
    twoFaLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    config: Config,
) {
    when (effect) {
        PhoneEnterEffect.OpenCountries -> countriesState.value = true
        is PhoneEnterEffect.CountrySelected -> countryState.value = effect.countryCode
        PhoneEnterEffect.ShowExpireDialog -> expireDialogState.value = true
        is PhoneEnterEffect.ShowFailure -> {
            // An expired process opens the expire dialog instead of a notice.
            if ((effect.failure as? FeatureFailure)?.error is RegistrationProcessError.ProcessExpired) {
                expireDialogState.value = true
            } else {
                handleFailure(channel, effect.failure, resourceMapper) {
                    waitConfirmState.value = WaitConfirmationBottomSheetData(it)
                }
            }
        }
        is PhoneEnterEffect.OpenStep -> when (val step = effect.step) {
            is TwoFaConfirmation -> twoFaLauncher.launch(twoFaIntent(context, config, step.processId))
            is TwoFaReconfirmation -> twoFaLauncher.launch(twoFaIntent(context, config, step.processId))
            else -> router.openStep(step, route)
        }
        PhoneEnterEffect.Back -> router.back()
    }
}

/** An empty access token is passed to the two-factor flow as null, the same as an absent one. */
private fun twoFaIntent(context: Context, config: Config, processId: String): Intent =
    EvtaTiaTwoFa.confirm(
        context,
        TwoFaConfig(processId, config.apiHost, config.accessToken?.ifEmpty { null }, config.confirmationHelpActionVisible, config.style)
    )

/** Any failure of the view model itself shows the same generic notice. */
internal suspend fun handlePhoneEnterFailure(failure: Throwable, channel: Channel<Notice>, context: Context) {
    channel.send(Notice.error(context.getString(R.string.error_message)))
}

/** Starts the phone step with its prefilled country and phone. */
internal suspend fun startPhoneEnter(
    route: AuthRoute.PhoneEnter,
    viewModel: PhoneEnterViewModel,
    resultData: ResultData,
    prefillCountryCode: String?,
    prefilledPhone: String?,
) = coroutineScope {
    PrefillCountryCodeAction(route, EventSink(viewModel::handleAction), resultData, prefillCountryCode.orEmpty(), lazy { prefilledPhone.orEmpty() })(this)
}

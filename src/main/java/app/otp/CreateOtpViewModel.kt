package app.otp

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.evtatia.sdk.kassa.payments.R
import spay.sdk.domain.model.response.ErrorEntity

/**
 * The create-code screen. There is no payment service here, so asking for a code always ends in
 * an error and no payment is made.
 */
internal class CreateOtpViewModel : ViewModel() {

    val state = MutableStateFlow<PaymentState2>(PaymentAccountsState(R.string.spay_create_otp_title, emptyList()))

    val events = MutableSharedFlow<ScreenAction>(extraBufferCapacity = 1)

    val errors = MutableSharedFlow<OtpEffect>(extraBufferCapacity = 1)

    fun onEvent(event: OtpScreenEvent) {
        when (event) {
            PrimaryAction -> errors.tryEmit(ShowCreateOtpSdkResultError(ErrorEntity.AccessDenied))
            SecondaryAction -> events.tryEmit(CloseOtpAction)
            StartEvent, StopEvent -> Unit
        }
    }
}

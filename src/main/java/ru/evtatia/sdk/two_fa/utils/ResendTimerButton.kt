/*
 * Shows a flat button whose label counts down until a resend becomes available, then switches to
 * the plain resend text. A ResendTimer writes the tick text and the finish flag into remembered
 * state, and that state drives recomposition.
 */
package ru.evtatia.sdk.two_fa.utils

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import button.FlatButton
import org.threeten.bp.LocalDateTime

@Composable
internal fun ResendTimerButton(
    modifier: Modifier,
    @StringRes resendButtonText: Int,
    @StringRes resendTimerButtonTextRes: Int,
    availableFrom: LocalDateTime,
    buttonEnable: Boolean,
    onClick: () -> Unit
) {
    val buttonText = remember { mutableStateOf("") }
    val availableToResend = remember { mutableStateOf(false) }

    // Keyed on availableFrom, so a new timer starts only on first composition and whenever that
    // moment changes.
    remember(availableFrom) {
        ResendTimer(
            onTick = {
                buttonText.value = it
            },
            onFinish = {
                availableToResend.value = true
            }
        ).start(availableFrom)
    }

    // Recomputed on every recomposition, so the flag also follows the clock directly.
    availableToResend.value = availableFrom.isBefore(LocalDateTime.now())

    val text: String = if (availableToResend.value)
        stringResource(resendButtonText)
    else
        stringResource(resendTimerButtonTextRes, buttonText.value)

    FlatButton(
        text,
        modifier,
        availableToResend.value && buttonEnable,
        onClick
    )
}

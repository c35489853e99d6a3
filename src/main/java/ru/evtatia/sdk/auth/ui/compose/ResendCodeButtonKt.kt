/*
 * Counts down to a given moment, recomputing the seconds left from the clock once a second, and
 * enables the button when the count reaches zero.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import button.FlatButton
import kotlinx.coroutines.delay
import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime

/**
 * Asks for a new code: until [nextAvailableFrom] it shows [timerText] with the time left and takes
 * no clicks, then [text]; [enabled] false keeps it off.
 */
@Composable
fun ResendCodeButton(
    modifier: Modifier,
    @StringRes text: Int,
    @StringRes timerText: Int,
    nextAvailableFrom: OffsetDateTime,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Keyed on nextAvailableFrom, so a new moment resets the count and restarts the loop below;
    // for example, 125 seconds left reads 2:05.
    val secondsLeft = remember(nextAvailableFrom) { mutableStateOf(secondsUntil(nextAvailableFrom)) }
    LaunchedEffect(nextAvailableFrom) {
        while (secondsLeft.value > 0) {
            delay(1000)
            secondsLeft.value = secondsUntil(nextAvailableFrom)
        }
    }
    val left = secondsLeft.value
    FlatButton(
        if (left > 0) stringResource(timerText, "%d:%02d".format(left / 60, left % 60)) else stringResource(text),
        modifier,
        enabled && left == 0L,
        onClick,
    )
}

/**
 * Whole seconds are clamped at zero, so a moment already past gives 0 and the button is enabled at
 * once.
 */
private fun secondsUntil(time: OffsetDateTime): Long = Duration.between(OffsetDateTime.now(), time).seconds.coerceAtLeast(0)

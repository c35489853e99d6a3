/*
 * Drives the countdown shown in the sheet. A remembered text state is written on each timer tick
 * and read by WaitConfirmationContent inside the modal sheet.
 */
package ru.evtatia.sdk.auth.waitConfirm.presentation

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import authui.ResourceIds
import ru.evtatia.sdk.auth.utils.TimeRemainingTimer
import ui.sheet.YmModalBottomSheet

private fun formatTimer(context: Context, timerText: MutableState<String>, millisUntilFinished: Long) {
    // Integer division truncates: 125000 ms gives 125 s, which is 2 minutes and 5 seconds, and 999
    // ms gives 0 s.
    val secondsLeft = millisUntilFinished / 1000
    val minutesLeft = secondsLeft / 60
    val seconds = secondsLeft % 60
    // Under a minute the minutes part is dropped and the seconds-only string is used, so 45000 ms
    // shows just 45 seconds.
    timerText.value = if (minutesLeft != 0L) {
        context.getString(ResourceIds.timerMinutesAndSeconds, minutesLeft, seconds)
    } else {
        context.getString(ResourceIds.timerSeconds, seconds)
    }
}

@Composable
fun WaitConfirmationScreen(state: Content, sheetState: SheetState, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Stays empty until the first tick arrives.
    val timerText = remember { mutableStateOf("") }
    val onTimerTick: (Long) -> Unit = remember(context) {
        { millis: Long -> formatTimer(context, timerText, millis) }
    }
    // The timer is started once per estimation and cancelled when the screen leaves composition.
    DisposableEffect(state.estimation) {
        // onDismiss is captured when the effect runs, so a different lambda passed later is not
        // seen until the estimation changes.
        val timer = TimeRemainingTimer(onTimerTick, onDismiss).start(state.estimation)
        onDispose { timer.cancel() }
    }

    YmModalBottomSheet(sheetState = sheetState, onDismiss = onDismiss) {
        WaitConfirmationContent(onDismiss, timerText)
    }
}

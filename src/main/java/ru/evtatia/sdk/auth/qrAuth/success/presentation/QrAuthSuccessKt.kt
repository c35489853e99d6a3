/*
 * Wires the success view model to its screen. Finish effects close the activity, and message
 * emissions put a notice into a channel that the screen reads. Both the screen's back action and
 * the system back press send Close to the view model.
 */
@file:JvmName("QrAuthSuccessKt")

package ru.evtatia.sdk.auth.qrAuth.success.presentation

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import effects.ObserveFlow
import kotlinx.coroutines.channels.Channel
import notice.Notice
import ru.evtatia.sdk.auth.QrAuthConfig
import ru.evtatia.sdk.auth.qrAuth.success.QrAuthSuccess.Action as QrAuthSuccessEvent
import viewmodel.QrAuthSuccessViewModel

@Composable
internal fun QrAuthSuccessController(
    viewModel: QrAuthSuccessViewModel,
    config: QrAuthConfig?
) {
    val context = LocalContext.current
    val activity = LocalActivity.current

    // Remembered so that one unbuffered channel survives recomposition; each send suspends until
    // the screen takes the notice.
    val messages = remember { Channel<Notice>() }

    ObserveFlow(viewModel.finishFlow) {
        FinishActivityEffect(it, activity).invoke()
    }

    // Any exception from the view model is shown as a notice
    ObserveFlow(viewModel.messageFlow) {
        // The emitted value is not used; every emission sends the same error_message string.
        ShowSuccessMessageEffect(messages, context).invoke()
    }

    QrAuthSuccessScreen(
        notices = messages,
        config = config,
        onBack = { viewModel.handleAction(QrAuthSuccessEvent.Close) }
    )

    BackHandler(onBack = { viewModel.handleAction(QrAuthSuccessEvent.Close) })
}

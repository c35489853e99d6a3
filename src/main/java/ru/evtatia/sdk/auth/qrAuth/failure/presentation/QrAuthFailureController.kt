/*
 * Connects the failure view model to the failure screen and to the hosting activity. A dismissed
 * effect ends the activity with a cancelled result, and a succeeded effect ends it with result
 * code 200. View model exceptions become alert notices, sent through a remembered channel that the
 * screen reads. Screen content is mapped from view model states and seeded with the route's
 * failure. Both the top bar back button and the system back press send the same Back action.
 */
package ru.evtatia.sdk.auth.qrAuth.failure.presentation

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import effects.ChannelEffect as ObserveEvents
import effects.collectMappedState as observeState
import kotlinx.coroutines.channels.Channel
import notice.Notice
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.qrAuth.failure.FailureAction
import ru.evtatia.sdk.auth.qrAuth.failure.FailureResult
import ru.evtatia.sdk.auth.qrAuth.failure.FailureState
import ru.evtatia.sdk.auth.qrAuth.failure.QrAuthFailureViewModel
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute

@Composable
fun QrAuthFailureController(viewModel: QrAuthFailureViewModel, route: QrAuthRoute.AuthFailure) {

    val context = LocalContext.current
    val activity = LocalActivity.current

    // Remembered so that recomposition keeps one channel shared with the screen; a default Channel
    // has no buffer, so each send waits until the screen receives it.
    val notices = remember {
        Channel<Notice>()
    }

    ObserveEvents(viewModel.effects) { effect ->
        when (effect) {
            FailureResult.Dismissed -> {
                // When no activity is available, the safe calls skip both setting the result and
                // finishing.
                activity?.setResult(Activity.RESULT_CANCELED)
                activity?.finish()
            }

            FailureResult.Succeeded -> {
                // custom result code the caller checks to start scanning again
                activity?.setResult(200)
                activity?.finish()
            }
        }
    }

    ObserveEvents(viewModel.exceptions) {
        notices.send(Notice.alert(context.getString(R.string.qr_auth_failure_error)))
    }

    // The route failure is also the initial value, so the first frame already shows it before any
    // state is emitted.
    val state = observeState(viewModel.states, Content(route.failure)) { it.toContent(route.failure) }.value

    QrAuthFailureScreen(
        state = state,
        notices = notices,
        onBack = { viewModel.onEvent(FailureAction.Back) },
        onRetryScan = { viewModel.onEvent(FailureAction.RetryScan) }
    )

    BackHandler {
        viewModel.onEvent(FailureAction.Back)
    }
}

// The screen content always shows the failure passed with the route
private fun FailureState.toContent(failure: Failure?): Content = when (this) {
    is FailureState.Initial -> Content(failure)
}

/*
 * Draws the SMS confirmation screen body for one state, in a full-size box padded by the caller's
 * insets and centred. The state picks one view: a loading indicator, an error view, or the
 * code-entry content. Only the content view gets the code and retry callbacks.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.two_fa.utils.StateViews

class SmsConfirmContent(val state: SmsConfirmState, private val scrollState: ScrollState, private val onCodeChanged: (String) -> Unit, private val onRetry: () -> Unit) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center
        ) {
            // Smart casts on the val state let each branch read that subtype's own fields.
            when(state) {
                is SmsConfirmLoadingState -> {
                    StateViews.Loading()
                }

                is InitialErrorState -> {
                    // Title, description, action label and handler all come from the error state,
                    // so its action runs the state's onAction, not this class's onRetry.
                    StateViews.Error(
                        state.failureTitle,
                        state.failureDescription,
                        state.actionText,
                        state.onAction
                    )
                }

                is ContentState -> {
                    // The scroll state is passed in, so the scroll position is held by the caller.
                    ContentStateView(
                        scrollState = scrollState,
                        state = state,
                        onCodeChanged = onCodeChanged,
                        onRetry = onRetry
                    )
                }
            }
        }
    }

}

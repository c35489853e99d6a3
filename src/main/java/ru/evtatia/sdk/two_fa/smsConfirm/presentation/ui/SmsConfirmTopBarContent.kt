/*
 * Shows a help item in the top bar only for the content state, and disables it while that state's
 * progress indicator is on; clicking it calls the back handler.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import ru.evtatia.sdk.two_fa.utils.TopBarHelpItem

class SmsConfirmTopBarContent(
    private val state: SmsConfirmState,
    private val onBackClick: () -> Unit
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        if (state is ContentState) {
            TopBarHelpItem(
                onClick = onBackClick,
                enabled = !state.isEnabledProgressIndicator
            )
        }
    }
}

/*
 * Supplies a composable lambda that draws the notifications banner with fixed padding, so a host
 * can show it without reaching the private Content function.
 */
package app.reminder.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import notifications.NotificationsBanner

internal object ReminderSettingsComposables {

    val lambda = @Composable {
        Content()
    }

    @Composable
    private fun Content() {
        NotificationsBanner(
            modifier = Modifier
                .padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 8.dp),
        )
    }
}

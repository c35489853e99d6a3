/*
 * Gives the activity a stored composable lambda that shows ProductivityCalendarScreen.
 */
package lannozo.ui

import androidx.compose.runtime.Composable

internal object ProductivityActivityComposables {
    val activityLambda: @Composable () -> Unit = {
        ProductivityCalendarScreen()
    }
}

package app.profile.ui

import androidx.compose.runtime.Composable

// Content shown by the profile settings activity.
object ProfileSettingsActivitySingletons {
    /**
     * Held in an object, so the same lambda instance is reused each time.
     */
    val `lambda-1`: @Composable () -> Unit = {
        ProfileSettingsScreen()
    }
}

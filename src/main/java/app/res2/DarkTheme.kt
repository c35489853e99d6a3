package app.res2

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

@Composable
// Reads the night mode bits of the current Configuration.uiMode
fun _isSystemInDarkTheme(): Boolean {
    val configuration = LocalConfiguration.current
    // Only UI_MODE_NIGHT_YES counts; NO or undefined night bits give false.
    return (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

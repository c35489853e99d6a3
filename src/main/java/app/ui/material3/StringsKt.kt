package app.ui.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

/**
 * Return a string from the current context's resources with the given [resId].
 * If the string is not found, a [android.content.res.Resources.NotFoundException] will be thrown.
 */
@Composable
@ReadOnlyComposable
public fun stringResource(resId: Int): String {
    // This will recompose each time the current configuration changes
    LocalConfiguration.current

    val context = LocalContext.current
    // Looked up on every call and never cached. An unknown [resId] throws instead of returning a
    // fallback.
    return context.resources.getString(resId)
}

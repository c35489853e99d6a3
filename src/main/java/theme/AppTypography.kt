/*
 * Maps the names the screens use onto a given Material 3 Typography, so several names share one
 * style: title, titleLarge and toolbarTitle all read titleLarge, and caption, caption1 and
 * bodySmall all read bodySmall. Each value is read once, when the object is built.
 */
package theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

/**
 * The app's text styles under the names its screens use, each one a Material 3 style.
 */
class AppTypography(m3: Typography) {
    val display: TextStyle = m3.displaySmall
    val headline: TextStyle = m3.headlineSmall
    val title: TextStyle = m3.titleLarge
    val titleLarge: TextStyle = m3.titleLarge
    val toolbarTitle: TextStyle = m3.titleLarge
    val title2: TextStyle = m3.titleMedium
    val subtitle: TextStyle = m3.titleMedium
    val title3: TextStyle = m3.titleSmall
    val titleSmall: TextStyle = m3.titleSmall
    val body: TextStyle = m3.bodyLarge
    val bodyLarge: TextStyle = m3.bodyLarge
    val bodySmall: TextStyle = m3.bodySmall
    val caption: TextStyle = m3.bodySmall
    val caption1: TextStyle = m3.bodySmall
    val caption2: TextStyle = m3.labelSmall
    val captionLargeText: TextStyle = m3.bodyMedium
    /**
     * The only style here that is not taken as is: bodySmall with an underline added.
     */
    val bodySmallUnderline: TextStyle = m3.bodySmall.copy(textDecoration = TextDecoration.Underline)
    val button: TextStyle = m3.labelLarge
    val label: TextStyle = m3.labelMedium
    val labelStyle: TextStyle = m3.labelMedium
    val labelSmall: TextStyle = m3.labelSmall
}

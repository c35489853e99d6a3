/*
 * Holds a set of Compose text styles, each a constructor parameter with a default size, weight and
 * line height, and sometimes letter spacing. It also has read-only role names that each return one
 * of those styles. The role names are getters with no backing field, so a copy() that replaces a
 * base style also changes every role that points to it. The roles cannot be set on their own.
 */
package app.assistant.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Typography scale for the Assistant design system
data class AssistantTypography(
    val headlineSmall: TextStyle = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 32.sp
    ),
    val titleLarge: TextStyle = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 28.sp
    ),
    val bodyLarge: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp
    ),
    val bodyMedium: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.25.sp,
        lineHeight = 20.sp
    ),
    val bodyMediumBold: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.25.sp,
        lineHeight = 20.sp
    ),
    val bodySmall: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 16.sp
    ),
    val bodySmallMedium: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.4.sp,
        lineHeight = 16.sp
    ),
    val bodyTiny: TextStyle = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 16.sp
    ),
    val bodyTinyMedium: TextStyle = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.2.sp,
        lineHeight = 16.sp
    ),
    val labelLarge: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.15.sp,
        lineHeight = 24.sp
    ),
    val labelMedium: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.1.sp,
        lineHeight = 20.sp
    )
) {
    // Text roles the assistant screens read, each one the nearest style above.
    val title: TextStyle get() = titleLarge
    // Maps this title role to the 14.sp bold body style, so it is far smaller than title at 22.sp.
    val titleMedium: TextStyle get() = bodyMediumBold
    // Uses 12.sp medium with 0.4.sp letter spacing, the same size as bodySmall but heavier.
    val titleSmall: TextStyle get() = bodySmallMedium
    val body: TextStyle get() = bodyMedium
    val caption: TextStyle get() = bodyTiny
    // Resolves to the 16.sp medium labelLarge, not to a body style.
    val button: TextStyle get() = labelLarge
    // Returns the 14.sp labelMedium, so this role is no smaller than that style.
    val labelSmall: TextStyle get() = labelMedium
}

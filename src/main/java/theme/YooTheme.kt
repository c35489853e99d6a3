package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The theme of the sign-in SDK's views under the names they use, each value taken from the
 * current Material 3 theme, so the SDK's rows look like the app's.
 */
object YooTheme {
    val colors: YooColors
        @Composable
        get() = YooColors(MaterialTheme.colorScheme)

    val typography: YooTypography
        @Composable
        get() = YooTypography(MaterialTheme.typography)

    val dimens = YooDimens()
}

class YooColors(scheme: ColorScheme) {
    val text = Text(primary = scheme.onBackground, tertiary = scheme.outline)
    val icon = Icon(hint = scheme.outline)
    val stroke = Stroke(primary = scheme.outlineVariant)

    class Text(val primary: Color, val tertiary: Color)

    class Icon(val hint: Color)

    class Stroke(val primary: Color)
}

class YooTypography(m3: Typography) {
    val body: TextStyle = m3.bodyLarge
    val bodyLarge: TextStyle = m3.bodyLarge
    val bodyMedium: TextStyle = m3.bodyMedium
}

class YooDimens {
    val spaceXXS: Dp = 2.dp
    val spaceXS: Dp = 4.dp
    val spaceS: Dp = 8.dp
    val spaceM: Dp = 16.dp
    val heightM: Dp = 56.dp
    val heightXL: Dp = 72.dp
    val imageSizeS: Dp = 24.dp
}

package app.ui.material3

import androidx.compose.ui.text.PlatformTextStyle

/**
 * One shared PlatformTextStyle instance, created with its single flag false.
 */
val defaultStyle: PlatformTextStyle = PlatformTextStyle(false)

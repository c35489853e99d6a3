// Stand-in for Compose foundation's window-insets modifier under its short name (obfuscated)
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/**
 * Modifier.navigationBarsPadding() (the built twin app.popup.ui.PopupScreen pads the popup card
 * with it at the same place).
 */
fun Modifier.e(): Modifier = navigationBarsPadding()

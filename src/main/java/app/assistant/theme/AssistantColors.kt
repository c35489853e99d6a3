package app.assistant.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Immutable
data class AssistantColors(
    val isLight: Boolean,
    val c0: Color,
    val c1: Color,
    val c2: Color,
    val c3: Color,
    val c4: Color,
    val c5: Color,
    val c6: Color,
    val c7: Color,
    val c8: Color,
    val c9: Color,
    val c10: Color,
    val c11: Color,
    val c12: Color,
    val c13: Color,
    val c14: Color,
    val c15: Color,
    val c16: Color,
    val c17: Color, 
    val c18: Color,
    val c19: Color,
    val c20: Color,
    val customC0: Color,
    val customC1: Color,
    val customSelectedBg: Color,
    val customBadgeBg: Brush,
    val customDisclaimer1: Color,
    val customDisclaimer2: Color,
    val customPopupBg: Color,
    val customPopupBubble: Color,
    val customPopupMessage: Color
)

/*
 * Builds the two fixed AssistantColors palettes, dark and light, that AssistantTheme chooses
 * between through its isLight flag. Both calls fill the same slots. Several slots hold identical
 * values in both presets: c1, c2, c7, c10, c14 to c19, customC1 and the yellow-to-orange
 * customBadgeBg gradient. The text, surface and accent slots change between them. Each call
 * returns a new instance, and the role getters on AssistantColors read these slots by index.
 */
package app.assistant.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * In the dark palette, c0 is white, so every text role in AssistantColors reads white over the
 * near-black c6 and c11 surfaces. Slots whose leading hex byte is below FF, such as c13 and
 * customPopupMessage, are translucent and blend with whatever lies under them.
 */
fun darkColors() = AssistantColors(
    isLight = false,
    c0 = Color(0xFFFFFFFF),
    c1 = Color(0xFFFFFFFF),
    c2 = Color(0xFF000000),
    c3 = Color(0xFF000000),
    c4 = Color(0xFFFFFFFF),
    c5 = Color(0xFF919191),
    c6 = Color(0xFF1C1C20),
    c7 = Color(0xFF3BDB21),
    c8 = Color(0xFF4B4B4B),
    c9 = Color(0xFF3A3A3C),
    c10 = Color(0xFFB3B3B3),
    c11 = Color(0xFF1F1E22),
    c12 = Color(0xFF303038),
    c13 = Color(0x40000000),
    c14 = Color(0xFF606060),
    c15 = Color(0xFFF1F1F1),
    c16 = Color(0x14000000),
    c17 = Color(0x4DFFFFFF),
    c18 = Color(0x80000000),
    c19 = Color(0xCC000000),
    c20 = Color(0xFF202024),
    customC0 = Color(0xFF6B6BFF),
    customC1 = Color(0xFFFF65A6),
    customSelectedBg = Color(0xFF2C283D),
    customBadgeBg = Brush.linearGradient(
        colors = listOf(
            Color(0xFFFFDD10),
            Color(0xFFFFAE10)
        )
    ),
    customDisclaimer1 = Color(0xFF273F3B),
    customDisclaimer2 = Color(0xFF1A2825),
    customPopupBg = Color(0xFF272727),
    customPopupBubble = Color(0xFF4B4B4B),
    customPopupMessage = Color(0x33FFFFFF)
)

/**
 * In the light palette, c0 turns black and c3 turns white, and c6 and c12 share one pale grey. As
 * a result, background and surfaceContainer look alike in light mode, though they differ in dark
 * mode.
 */
fun lightColors() = AssistantColors(
    isLight = true,
    c0 = Color(0xFF000000),
    c1 = Color(0xFFFFFFFF),
    c2 = Color(0xFF000000),
    c3 = Color(0xFFFFFFFF),
    c4 = Color(0xFF000000),
    c5 = Color(0xFF808080),
    c6 = Color(0xFFF2F2F5),
    c7 = Color(0xFF3BDB21),
    c8 = Color(0xFFD9D9D9),
    c9 = Color(0xFFC7C7CC),
    c10 = Color(0xFFB3B3B3),
    c11 = Color(0xFFFFFFFF),
    c12 = Color(0xFFF2F2F5),
    c13 = Color(0x14000000),
    c14 = Color(0xFF606060),
    c15 = Color(0xFFF1F1F1),
    c16 = Color(0x14000000),
    c17 = Color(0x4DFFFFFF),
    c18 = Color(0x80000000),
    c19 = Color(0xCC000000),
    c20 = Color(0xFFFAFAFA),
    customC0 = Color(0xFF5A5AD4),
    customC1= Color(0xFFFF65A6),
    customSelectedBg = Color(0xFFECECFF),
    customBadgeBg = Brush.linearGradient(
        colors = listOf(
            Color(0xFFFFDD10),
            Color(0xFFFFAE10)
        )
    ),
    customDisclaimer1 = Color(0xFFCBF4E6),
    customDisclaimer2 = Color(0xFFE2FDF4),
    customPopupBg = Color(0xFFFFFFFF),
    customPopupBubble = Color(0xFFF4F4F4),
    customPopupMessage = Color(0x33000000)
)

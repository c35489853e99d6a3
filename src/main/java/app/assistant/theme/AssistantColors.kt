/*
 * Holds an immutable palette of numbered slots plus named custom slots, and exposes computed
 * getters that give each screen role one slot. Marking it @Immutable lets Compose treat a palette
 * as stable and skip recomposing readers when the same one is passed again. Because it is a data
 * class, two palettes with equal values compare equal. Several roles alias one slot, so editing a
 * preset slot changes every role that reads it.
 */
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
) {
    // Role names that the assistant screens read, each one the preset slot whose light and dark
    // values fit that role (text on c0, greys on c5/c8, surfaces on c6/c11/c12, accent on customC0).
    val surface: Color get() = c11
    val background: Color get() = c6
    val surfaceContainer: Color get() = c12
    val onSurface: Color get() = c0
    val onSurfaceVariant: Color get() = c5
    val outline: Color get() = c8
    /**
     * The scrim reads c18, which is the same translucent black in both presets, so overlays dim
     * the screen identically in light and dark modes.
     */
    val scrim: Color get() = c18
    /**
     * primary, accent, link, linkColor, reference and outgoingMessage all read customC0. Pointing
     * any of them at a different slot therefore splits it from the other five.
     */
    val primary: Color get() = customC0
    val onPrimary: Color get() = c1
    val accent: Color get() = customC0
    val textPrimary: Color get() = c0
    val textColor: Color get() = c0
    val titleText: Color get() = c0
    val textSecondary: Color get() = c5
    val secondaryText: Color get() = c5
    val messageBubble: Color get() = c6
    val onMessageBubble: Color get() = c0
    val outgoingMessage: Color get() = customC0
    val onOutgoingMessage: Color get() = c1
    val link: Color get() = customC0
    val linkColor: Color get() = customC0
    val reference: Color get() = customC0
    val popupBackground: Color get() = customPopupBg
    val loadingWheel: Color get() = c6
    val loaderBackground: Color get() = c11
    val loaderText: Color get() = c5
    val selectedSurface: Color get() = customSelectedBg
    /**
     * isDark is derived from isLight rather than stored, so the two can never disagree.
     */
    val isDark: Boolean get() = !isLight
}

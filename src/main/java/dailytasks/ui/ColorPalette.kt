/*
 * Maps a color key and a light or dark flag to one fixed Compose Color. colorKeys is the list of
 * keys offered, and colorFor turns any string into a color without failing, including keys that
 * are not in that list.
 */
package dailytasks.ui

import androidx.compose.ui.graphics.Color

// Light and dark tints per task color key; keys without their own pair use
// the default pair.
object ColorPalette {

    val colorKeys = listOf("deep_blue", "pink", "blue", "purple", "green", "orange")

    private val defaultLight = Color(0xFFF4D0F5)
    private val defaultDark = Color(0xFF5D2B5D)
    private val deepBlueLight = Color(0xFFD5D5FF)
    private val deepBlueDark = Color(0xFF2C2C66)
    private val blueLight = Color(0xFFBDEBFA)
    private val blueDark = Color(0xFF1D4454)
    private val greenLight = Color(0xFFCBF2C7)
    private val greenDark = Color(0xFF1C4723)
    private val orangeLight = Color(0xFFFFE3BF)
    private val orangeDark = Color(0xFF6D4426)
    private val pinkLight = Color(0xFFFFD5EC)
    private val pinkDark = Color(0xFF6C1A46)

    /**
     * Keys are matched exactly and case-sensitively. A key in colorKeys without its own branch,
     * such as "purple", takes the else branch, so colorFor("purple", true) returns defaultLight.
     */
    fun colorFor(colorKey: String, isLight: Boolean): Color = when (colorKey) {
        "deep_blue" -> if (isLight) deepBlueLight else deepBlueDark
        "orange" -> if (isLight) orangeLight else orangeDark
        "blue" -> if (isLight) blueLight else blueDark
        "pink" -> if (isLight) pinkLight else pinkDark
        "green" -> if (isLight) greenLight else greenDark
        else -> if (isLight) defaultLight else defaultDark
    }
}

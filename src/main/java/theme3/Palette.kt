/*
 * Pairs the light and dark Theme values of one palette.
 */
package theme3

data class Palette(
    val light: Theme,
    val dark: Theme
)

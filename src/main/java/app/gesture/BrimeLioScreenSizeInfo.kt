/*
 * Bundles width, height and density into one value whose equality covers all three.
 */
package app.gesture

data class BrimeLioScreenSizeInfo (
    val width: Int,
    val height: Int,
    val density: Float
)

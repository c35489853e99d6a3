/*
 * Two display themes, each with an analytics label, plus the dark subset.
 */
package app.dradario

enum class Theme(
        val analyticsName: String
) {
    LIGHT("Standard"),
    DARK("Dark");

    companion object {
        val darkThemes: List<Theme> = listOf(DARK)
    }
}

/*
 * Screen navigation events: close, or open a year-of-birth picker with its bounds.
 */
package app.profile

sealed interface Navigation {
    data object Close : Navigation
    data class LaunchYearOfBirthPicker(
        val yearOfBirth: Int,
        val minYear: Int,
        val maxYear: Int,
        val maxEuYear: Int
    ) : Navigation
}

/*
 * Pairs each adjustable length setting with its title resource and allowed range.
 */
package settings.cycle

import com.gartavio.womancalendar.R

enum class CycleLengthSetting(
    val titleRes: Int,
    val minLength: Int,
    val maxLength: Int
) {
    CYCLE(R.string.settings_cycle_length, 21, 56),
    PERIOD(R.string.settings_cycle_period_length, 1, 12)
}

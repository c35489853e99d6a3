/*
 * Pairs a LansaNexFilter with its text label, built by toChipItem.
 */
package chip

import com.gartavio.womancalendar.cycle.history.mvp.LansaNexFilter

data class ChipItem(
    val filter: LansaNexFilter,
    val text: String
)

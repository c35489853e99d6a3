/*
 * Maps zero-based positions in the calendar widget layout to view ids, so code that fills in the
 * widget can address each view by index. Index 3 gives R.id.tvForthDayOfWeek, and index 7 throws
 * RuntimeException.
 */
package app.widget

import com.gartavio.womancalendar.R

object CalendarViewIds {

    /**
     * Accepts only 0 to 6. The id is found by its position in the row, not by a calendar weekday.
     */
    fun getDayOfWeekViewId(index: Int): Int {
        return when (index) {
            0 -> R.id.tvFirstDayOfWeek
            1 -> R.id.tvSecondDayOfWeek
            2 -> R.id.tvThirdDayOfWeek
            3 -> R.id.tvForthDayOfWeek
            4 -> R.id.tvFifthDayOfWeek
            5 -> R.id.tvSixthDayOfWeek
            6 -> R.id.tvSeventhDayOfWeek
            else -> throw RuntimeException("Cannot find view for day of week with index: $index")
        }
    }

    /**
     * Indexed as dayLineViewIds[day][line], with both indexes zero-based. It holds seven rows of
     * six ids each, so dayLineViewIds[1][4] is R.id.ivDay2Line5. An index outside these ranges
     * throws IndexOutOfBoundsException.
     */
    val dayLineViewIds: List<List<Int>> = listOf(
        listOf(R.id.ivDay1Line1, R.id.ivDay1Line2, R.id.ivDay1Line3, R.id.ivDay1Line4, R.id.ivDay1Line5, R.id.ivDay1Line6),
        listOf(R.id.ivDay2Line1, R.id.ivDay2Line2, R.id.ivDay2Line3, R.id.ivDay2Line4, R.id.ivDay2Line5, R.id.ivDay2Line6),
        listOf(R.id.ivDay3Line1, R.id.ivDay3Line2, R.id.ivDay3Line3, R.id.ivDay3Line4, R.id.ivDay3Line5, R.id.ivDay3Line6),
        listOf(R.id.ivDay4Line1, R.id.ivDay4Line2, R.id.ivDay4Line3, R.id.ivDay4Line4, R.id.ivDay4Line5, R.id.ivDay4Line6),
        listOf(R.id.ivDay5Line1, R.id.ivDay5Line2, R.id.ivDay5Line3, R.id.ivDay5Line4, R.id.ivDay5Line5, R.id.ivDay5Line6),
        listOf(R.id.ivDay6Line1, R.id.ivDay6Line2, R.id.ivDay6Line3, R.id.ivDay6Line4, R.id.ivDay6Line5, R.id.ivDay6Line6),
        listOf(R.id.ivDay7Line1, R.id.ivDay7Line2, R.id.ivDay7Line3, R.id.ivDay7Line4, R.id.ivDay7Line5, R.id.ivDay7Line6),
    )
}

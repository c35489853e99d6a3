/*
 * Holds one month of productivity days and counts the days in each block, and days with a null
 * block are counted by none of the counts.
 */
package app.productivity

import org.threeten.bp.YearMonth

data class ProductivityCalendar(
    val month: YearMonth,
    val days: List<ProductivityDay>
) {
    fun countLeaveMeAlone() = days.count { it.block == ProductivityBlock.LEAVE_ME_ALONE }
    fun countUnstoppable() = days.count { it.block == ProductivityBlock.UNSTOPPABLE }
    fun countLowPatience() = days.count { it.block == ProductivityBlock.LOW_PATIENCE }
}

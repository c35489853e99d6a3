package lansanex

import app.cycle3.TagPeriods

/**
 * One row of the cycle history list: a year header, or one cycle's chart.
 */
sealed class LansaNexItem {

    data class YearHeaderItem(val year: Int) : LansaNexItem()

    data class CycleItem(val cycle: TagPeriods) : LansaNexItem()
}

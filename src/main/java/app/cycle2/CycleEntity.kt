package app.cycle2

import app.cycle3.IntegerList
import org.threeten.bp.LocalDate

/**
 * A row of the cycles table: _id, period_start, period_end and intensity_raw. CycleDaoImpl makes
 * it with the no-argument constructor and sets each field; an id of 0 lets the database assign one.
 */
class CycleEntity {
    var id: Int = 0
    var periodStart: LocalDate = LocalDate.MIN
    var periodEnd: LocalDate = LocalDate.MIN
    var intensity: IntegerList = IntegerList()
}

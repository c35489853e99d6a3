/*
 * Turns a CycleEntity into an INSERT OR REPLACE row for the cycles table. It binds id, both dates
 * and the intensity list in column order, with the dates and the list stored as text through
 * DateConverter.
 */
package app.cycle2

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.gartavio.womancalendar.data.db.DateConverter

@Suppress("ClassName", "LocalVariableName", "RedundantSuppression")
class CycleInsertAdapter : EntityInsertAdapter<CycleEntity>() {
    /**
     * nullif turns an id of 0 into NULL, so an unsaved entity gets a new id from SQLite when _id
     * is an integer primary key. A nonzero id that already exists replaces the old row.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `cycles` (`_id`,`period_start`,`period_end`,`intensity_raw`) VALUES (nullif(?, 0),?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: CycleEntity) {
        statement.bindLong(1, entity.id.toLong())
        val _tmp: String? = DateConverter.localDateToString(entity.periodStart)
        // A null from the converter stores SQL NULL in that column.
        if (_tmp == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmp)
        }
        val _tmp_1: String? = DateConverter.localDateToString(entity.periodEnd)
        if (_tmp_1 == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmp_1)
        }
        val _tmp_2: String? = DateConverter.integerListToString(entity.intensity)
        if (_tmp_2 == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmp_2)
        }
    }
}

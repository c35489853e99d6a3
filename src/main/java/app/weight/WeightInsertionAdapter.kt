/*
 * Supplies Room with the insert statement the DAO's insert methods run, binding id, weight and the
 * DateConverter text of measuredAt in column order.
 */
package app.weight

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.gartavio.womancalendar.data.db.DateConverter

@Suppress("CAST_NEVER_SUCCEEDS")
internal class WeightInsertionAdapter : EntityInsertAdapter<WeightDbEntity>() {
    protected override fun createQuery(): String {
        // nullif turns id 0 into NULL so SQLite assigns a new key; any other id replaces the row
        // already holding it.
        return "INSERT OR REPLACE INTO `weight` (`_id`,`weight_value`,`measured_at`) VALUES (nullif(?, 0),?,?)"
    }

    protected override fun bind(statement: SQLiteStatement, entity: WeightDbEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindDouble(2, entity.weightValue.toDouble())
        val _tmp: String? = DateConverter.localDateTimeToString(entity.measuredAt)
        if (_tmp == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmp)
        }
    }
}

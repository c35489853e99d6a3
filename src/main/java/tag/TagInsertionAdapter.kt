/*
 * Writes TagDbEntity rows, binding its four fields in column order.
 */
package tag

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.gartavio.womancalendar.data.db.DateConverter

public class TagInsertionAdapter : EntityInsertAdapter<TagDbEntity>() {
  /**
   * nullif stores a default id of 0 as NULL instead of 0; OR REPLACE replaces any row that
   * conflicts on a unique key.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `tag` (`_id`,`created_at`,`tag_category`,`tag_name`) VALUES (nullif(?, 0),?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: TagDbEntity) {
    statement.bindLong(1, entity.id.toLong())
    val _tmp: String? = DateConverter.fromLocalDateTime(entity.createdAt)
    if (_tmp == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmp)
    }
    statement.bindText(3, entity.category)
    statement.bindText(4, entity.name)
  }
}

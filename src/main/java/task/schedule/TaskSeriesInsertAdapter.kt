/*
 * Writes a TaskSeries into task_series and replaces any row that conflicts with it. bind fills the
 * eleven placeholders from the entity, turning dates into text through TypeConverters and the
 * boolean into 0 or 1.
 */
package task.schedule

import com.gartavio.womancalendar.data.db.TypeConverters

import androidx.room.EntityInsertAdapter

import androidx.sqlite.SQLiteStatement

/**
 * Insert adapter for [TaskSeries].
 */
public class TaskSeriesInsertAdapter internal constructor() : EntityInsertAdapter<TaskSeries>() {
  /**
   * nullif(?, 0) writes NULL instead of an id of 0, for example a new series built with id 0. Any
   * nonzero id is written as given and, under OR REPLACE, overwrites the row that already holds
   * that id.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `task_series` (`_id`,`name`,`icon_key`,`color_key`,`repeat_type`,`repeat_param`,`start_date`,`end_date`,`rank`,`is_default`,`analytics_key`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

  /**
   * Indices 1 to 11 must follow the column order in createQuery(). A null repeatParam or formatted date goes
   * through the separate null branch.
   */
  protected override fun bind(statement: SQLiteStatement, entity: TaskSeries) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.name)
    statement.bindText(3, entity.iconKey)
    statement.bindText(4, entity.colorKey)
    statement.bindText(5, entity.repeatType)
    val repeatParam: Int? = entity.repeatParam
    if (repeatParam == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, repeatParam.toLong())
    }
    // formatDate returns String?, so even the non-null startDate keeps a null branch.
    val startDate: String? = TypeConverters.formatDate(entity.startDate)
    if (startDate == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, startDate)
    }
    val endDate: String? = TypeConverters.formatDate(entity.endDate)
    if (endDate == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, endDate)
    }
    statement.bindLong(9, entity.rank.toLong())
    // SQLite has no boolean type, so true is stored as 1 and false as 0.
    val isDefault: Int = if (entity.isDefault) 1 else 0
    statement.bindLong(10, isDefault.toLong())
    statement.bindText(11, entity.analyticsKey)
  }
}

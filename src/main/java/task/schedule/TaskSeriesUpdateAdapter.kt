/*
 * Updates an existing task_series row in place from a TaskSeries, matched by its id. bind fills
 * the eleven SET placeholders in column order, then binds the id again for the WHERE clause. OR
 * ABORT makes a constraint conflict stop the statement instead of replacing rows.
 */
package task.schedule

import com.gartavio.womancalendar.data.db.TypeConverters

import androidx.room.EntityDeleteOrUpdateAdapter

import androidx.sqlite.SQLiteStatement

/**
 * Update adapter for [TaskSeries].
 */
public class TaskSeriesUpdateAdapter internal constructor() : EntityDeleteOrUpdateAdapter<TaskSeries>() {
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `task_series` SET `_id` = ?,`name` = ?,`icon_key` = ?,`color_key` = ?,`repeat_type` = ?,`repeat_param` = ?,`start_date` = ?,`end_date` = ?,`rank` = ?,`is_default` = ?,`analytics_key` = ? WHERE `_id` = ?"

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
    val isDefault: Int = if (entity.isDefault) 1 else 0
    statement.bindLong(10, isDefault.toLong())
    statement.bindText(11, entity.analyticsKey)
    // The twelfth placeholder is the WHERE key, and it repeats the value bound at index 1. An
    // update therefore never changes a row's id: id 7 gives SET _id = 7 WHERE _id = 7.
    statement.bindLong(12, entity.id.toLong())
  }
}

/*
 * Deletes a task_series row by binding the series id to the single placeholder. Only the id field
 * decides which row is removed.
 */
package task.schedule

import androidx.room.EntityDeleteOrUpdateAdapter

import androidx.sqlite.SQLiteStatement

/**
 * Delete adapter for [TaskSeries].
 */
public class TaskSeriesDeleteAdapter internal constructor() : EntityDeleteOrUpdateAdapter<TaskSeries>() {
  protected override fun createQuery(): String =
      "DELETE FROM `task_series` WHERE `_id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: TaskSeries) {
    statement.bindLong(1, entity.id.toLong())
  }
}

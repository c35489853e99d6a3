package task.schedule

import i6.g_2

import s6.d_2

/**
 * Delete adapter for [TaskSeries].
 */
public class TaskSeriesDeleteAdapter internal constructor() : g_2<TaskSeries>() {
  /**
   * Matches on id only; the other fields are ignored.
   */
  protected override fun b(): String =
      "DELETE FROM `task_series` WHERE `_id` = ?"

  protected override fun a(statement: d_2, entity: TaskSeries) {
    statement.j(1, entity.id.toLong())
  }
}

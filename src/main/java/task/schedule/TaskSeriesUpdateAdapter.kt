package task.schedule

import com.gartavio.womancalendar.data.db.TypeConverters

import i6.g_2

import s6.d_2

/**
 * Update adapter for [TaskSeries].
 */
public class TaskSeriesUpdateAdapter internal constructor() : g_2<TaskSeries>() {
  /**
   * OR ABORT stops this statement on a constraint violation. Twelve placeholders: the eleven
   * columns, then the id in WHERE.
   */
  protected override fun b(): String =
      "UPDATE OR ABORT `task_series` SET `_id` = ?,`name` = ?,`icon_key` = ?,`color_key` = ?,`repeat_type` = ?,`repeat_param` = ?,`start_date` = ?,`end_date` = ?,`rank` = ?,`is_default` = ?,`analytics_key` = ? WHERE `_id` = ?"

  /**
   * Index 1 and index 12 both bind entity.id, so the row's id is rewritten to the same value.
   * Binding order must match the SET list.
   */
  protected override fun a(statement: d_2, entity: TaskSeries) {
    statement.j(1, entity.id.toLong())
    statement.D(2, entity.name)
    statement.D(3, entity.iconKey)
    statement.D(4, entity.colorKey)
    statement.D(5, entity.repeatType)
    val repeatParam: Int? = entity.repeatParam
    if (repeatParam == null) {
      statement.l(6)
    } else {
      statement.j(6, repeatParam.toLong())
    }
    val startDate: String? = TypeConverters.formatDate(entity.startDate)
    if (startDate == null) {
      statement.l(7)
    } else {
      statement.D(7, startDate)
    }
    val endDate: String? = TypeConverters.formatDate(entity.endDate)
    if (endDate == null) {
      statement.l(8)
    } else {
      statement.D(8, endDate)
    }
    statement.j(9, entity.rank.toLong())
    val isDefault: Int = if (entity.isDefault) 1 else 0
    statement.j(10, isDefault.toLong())
    statement.D(11, entity.analyticsKey)
    statement.j(12, entity.id.toLong())
  }
}

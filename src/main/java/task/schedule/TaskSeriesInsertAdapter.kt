package task.schedule

import com.gartavio.womancalendar.data.db.TypeConverters

import i6.i_2

import s6.d_2

/**
 * Insert adapter for [TaskSeries].
 */
public class TaskSeriesInsertAdapter internal constructor() : i_2<TaskSeries>() {
  /**
   * OR REPLACE overwrites a row with a clashing key. nullif binds an id of 0 as NULL rather than
   * 0.
   */
  protected override fun b(): String =
      "INSERT OR REPLACE INTO `task_series` (`_id`,`name`,`icon_key`,`color_key`,`repeat_type`,`repeat_param`,`start_date`,`end_date`,`rank`,`is_default`,`analytics_key`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

  /**
   * Indices 1 to 11 must follow the column order in b(). A null repeatParam or formatted date goes
   * through the separate null branch.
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
    // Stored as 1 for true and 0 for false.
    val isDefault: Int = if (entity.isDefault) 1 else 0
    statement.j(10, isDefault.toLong())
    statement.D(11, entity.analyticsKey)
  }
}

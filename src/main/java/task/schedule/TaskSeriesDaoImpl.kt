/*
 * Stores and reads task series rows through Room's connection API. Inserts, updates and deletes go
 * through the three entity adapters, and setRank runs a raw UPDATE. Each write runs through
 * performSuspending on a writable connection inside a transaction. Every read goes through the
 * private query helper, which fills the placeholders with a lambda from the caller and maps each
 * row to a TaskSeries by column name.
 */
package task.schedule

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.gartavio.womancalendar.data.db.TypeConverters
import org.threeten.bp.LocalDate

/**
 * Room DAO for `task_series` over the insert, update and delete adapters beside it. Lists come
 * top to bottom: larger rank first.
 */
class TaskSeriesDaoImpl(private val __db: RoomDatabase) : SeriesRepository {
  private val __insertAdapterOfTaskSeries: TaskSeriesInsertAdapter = TaskSeriesInsertAdapter()

  private val __updateAdapterOfTaskSeries: TaskSeriesUpdateAdapter = TaskSeriesUpdateAdapter()

  private val __deleteAdapterOfTaskSeries: TaskSeriesDeleteAdapter = TaskSeriesDeleteAdapter()

  /**
   * Returns the row id that the insert adapter reports for the new row; TaskSeriesDbRepository
   * narrows it to Int.
   */
  public override suspend fun insert(series: TaskSeries): Long = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfTaskSeries.insertAndReturnId(_connection, series)
  }

  public override suspend fun save(series: TaskSeries): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfTaskSeries.handle(_connection, series)
  }

  public override suspend fun delete(series: TaskSeries): Unit = performSuspending(__db, false,
      true) { _connection ->
    __deleteAdapterOfTaskSeries.handle(_connection, series)
  }

  /**
   * Rank is bound to the first placeholder and id to the second, matching the order in the SQL. An
   * id with no row updates nothing and raises no error.
   */
  public override suspend fun setRank(id: Int, rank: Int): Unit {
    val _sql: String = "UPDATE task_series SET rank = ? WHERE _id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, rank.toLong())
        _stmt.bindLong(2, id.toLong())
        _stmt.step()
      } finally {
        // Closes the statement on success and on failure alike, so a failing bind or step does not
        // leave it open.
        _stmt.close()
      }
    }
  }

  /**
   * Rows with equal rank come back in no set order.
   */
  public override suspend fun getAll(): List<TaskSeries> =
      query("SELECT * FROM task_series ORDER BY rank DESC") { }

  /**
   * Yields null when no row matches; otherwise it yields the first row read.
   */
  public override suspend fun getById(id: Int): TaskSeries? =
      query("SELECT * FROM task_series WHERE _id = ?") { it.bindLong(1, id.toLong()) }.firstOrNull()

  /**
   * The series whose range holds the date: started on or before it, and not ended before it.
   */
  public override suspend fun getForDate(date: LocalDate): List<TaskSeries> {
    // If the formatted date is null, NULL is bound to both placeholders. SQL comparisons with NULL
    // are never true, so the query then returns an empty list.
    val _date: String? = TypeConverters.formatDate(date)
    // Both ends count as inside: a series that starts on the date, or ends on it, is returned. A
    // series with no end date has no upper bound.
    return query("SELECT * FROM task_series WHERE start_date <= ? AND (end_date IS NULL OR end_date >= ?) ORDER BY rank DESC") {
      if (_date == null) {
        it.bindNull(1)
        it.bindNull(2)
      } else {
        it.bindText(1, _date)
        it.bindText(2, _date)
      }
    }
  }

  /**
   * Runs the SQL on a read-only connection without a transaction. It lets bind fill the
   * placeholders before any row is read, and returns an empty list when nothing matches.
   */
  private suspend fun query(_sql: String, bind: (SQLiteStatement) -> Unit): List<TaskSeries> =
      performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      bind(_stmt)
      // Column positions are looked up by name once, before the row loop. A result missing any of
      // these columns throws here, so every query passed in must select all task_series columns.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfIconKey: Int = getColumnIndexOrThrow(_stmt, "icon_key")
      val _columnIndexOfColorKey: Int = getColumnIndexOrThrow(_stmt, "color_key")
      val _columnIndexOfRepeatType: Int = getColumnIndexOrThrow(_stmt, "repeat_type")
      val _columnIndexOfRepeatParam: Int = getColumnIndexOrThrow(_stmt, "repeat_param")
      val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "start_date")
      val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "end_date")
      val _columnIndexOfRank: Int = getColumnIndexOrThrow(_stmt, "rank")
      val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "is_default")
      val _columnIndexOfAnalyticsKey: Int = getColumnIndexOrThrow(_stmt, "analytics_key")
      val _result: MutableList<TaskSeries> = mutableListOf()
      // Only repeat_param, start_date and end_date are checked for NULL. is_default is an integer,
      // and any nonzero value reads as true.
      while (_stmt.step()) {
        _result.add(TaskSeries(
            _stmt.getLong(_columnIndexOfId).toInt(),
            _stmt.getText(_columnIndexOfName),
            _stmt.getText(_columnIndexOfIconKey),
            _stmt.getText(_columnIndexOfColorKey),
            _stmt.getText(_columnIndexOfRepeatType),
            if (_stmt.isNull(_columnIndexOfRepeatParam)) null else _stmt.getLong(_columnIndexOfRepeatParam).toInt(),
            TypeConverters.parseDate(if (_stmt.isNull(_columnIndexOfStartDate)) null else _stmt.getText(_columnIndexOfStartDate)),
            if (_stmt.isNull(_columnIndexOfEndDate)) null else TypeConverters.parseDate(_stmt.getText(_columnIndexOfEndDate)),
            _stmt.getLong(_columnIndexOfRank).toInt(),
            _stmt.getLong(_columnIndexOfIsDefault).toInt() != 0,
            _stmt.getText(_columnIndexOfAnalyticsKey),
        ))
      }
      _result
    } finally {
      _stmt.close()
    }
  }
}

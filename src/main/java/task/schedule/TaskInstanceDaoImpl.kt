/*
 * Reads and writes task_instance rows for TaskInstance through a RoomDatabase, with one suspend
 * method per query. Each method prepares its SQL on a connection supplied by performSuspending,
 * binds arguments by 1-based index, steps the statement and closes it in a finally block. Reads
 * run read-only without a transaction, and writes run in a write transaction. Dates go through
 * TypeConverters.formatDate when bound and TypeConverters.parseDate when read. Most reads skip
 * rows whose is_deleted is set, while the deletes remove rows outright.
 */
package task.schedule

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.gartavio.womancalendar.data.db.TypeConverters
import kotlin.reflect.KClass
import org.threeten.bp.LocalDate

/**
 * Keeps the database for the life of the instance; every method passes it to performSuspending,
 * which supplies the connection each statement is prepared on.
 */
class TaskInstanceDaoImpl(private val __db: RoomDatabase) : TaskInstanceDao {
  /**
   * Builds the insert used by insertAll. OR IGNORE skips, without an error, any row that breaks a
   * constraint such as an existing _id. nullif(?, 0) turns an id of 0 into NULL so SQLite assigns
   * a new rowid: an instance with id 0 gets the next free id, and one with id 12 is written as 12
   * unless row 12 already exists.
   */
  private val __insertionAdapterOfTaskInstance: EntityInsertAdapter<TaskInstance> =
      object : EntityInsertAdapter<TaskInstance>() {
        protected override fun createQuery(): String =
            "INSERT OR IGNORE INTO `task_instance` (`_id`,`series_id`,`date`,`is_completed`,`name`,`icon_key`,`color_key`,`is_deleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

        // Binds the eight columns in the order createQuery names them, so any change to that
        // column list must move these indices with it.
        protected override fun bind(statement: SQLiteStatement, entity: TaskInstance) {
          statement.bindLong(1, entity.id.toLong())
          statement.bindLong(2, entity.seriesId.toLong())
          // formatDate may return null, so the date slot is bound as NULL in that case instead of
          // being passed to bindText.
          val _tmp: String? = TypeConverters.formatDate(entity.date)
          if (_tmp == null) {
            statement.bindNull(3)
          } else {
            statement.bindText(3, _tmp)
          }
          // Booleans are stored as 1 or 0, which matches the != 0 test used when rows are read
          // back.
          statement.bindLong(4, if (entity.isCompleted) 1L else 0L)
          statement.bindText(5, entity.name)
          statement.bindText(6, entity.iconKey)
          statement.bindText(7, entity.colorKey)
          statement.bindLong(8, if (entity.isDeleted) 1L else 0L)
        }
      }

  /**
   * Builds a full-row update keyed by _id. OR ABORT stops this statement with an error on a
   * constraint violation and leaves other rows untouched.
   */
  private val __updateAdapterOfTaskInstance: EntityDeleteOrUpdateAdapter<TaskInstance> =
      object : EntityDeleteOrUpdateAdapter<TaskInstance>() {
        protected override fun createQuery(): String =
            "UPDATE OR ABORT `task_instance` SET `_id` = ?,`series_id` = ?,`date` = ?,`is_completed` = ?,`name` = ?,`icon_key` = ?,`color_key` = ?,`is_deleted` = ? WHERE `_id` = ?"

        // Binds the same eight columns as the insert, then binds the id again as the ninth
        // argument for the WHERE clause. Because both values come from entity.id, the row keeps
        // its primary key.
        protected override fun bind(statement: SQLiteStatement, entity: TaskInstance) {
          statement.bindLong(1, entity.id.toLong())
          statement.bindLong(2, entity.seriesId.toLong())
          val _tmp: String? = TypeConverters.formatDate(entity.date)
          if (_tmp == null) {
            statement.bindNull(3)
          } else {
            statement.bindText(3, _tmp)
          }
          statement.bindLong(4, if (entity.isCompleted) 1L else 0L)
          statement.bindText(5, entity.name)
          statement.bindText(6, entity.iconKey)
          statement.bindText(7, entity.colorKey)
          statement.bindLong(8, if (entity.isDeleted) 1L else 0L)
          statement.bindLong(9, entity.id.toLong())
        }
      }

  public override suspend fun insertOne(instance: TaskInstance): Unit = performSuspending(__db,
      false, true) { _connection ->
    __updateAdapterOfTaskInstance.handle(_connection, instance)
  }

  /**
   * Writes the whole list inside one write transaction, so a thrown error rolls back every insert
   * in the batch. Rows skipped by OR IGNORE do not count as errors.
   */
  public override suspend fun insertAll(instances: List<TaskInstance>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertionAdapterOfTaskInstance.insert(_connection, instances)
  }

  /**
   * Returns the row with this primary key, or null when no row has that id or when the row has
   * is_deleted set.
   */
  public override suspend fun getById(id: Int): TaskInstance? {
    val _sql: String = "SELECT * FROM task_instance WHERE _id = ? AND is_deleted = 0"
    // The true, false arguments ask for a read-only connection without a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        // Column positions are looked up by name once, before stepping, so SELECT * works whatever
        // the table's column order is; a missing column throws here.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "series_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfIsCompleted: Int = getColumnIndexOrThrow(_stmt, "is_completed")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIconKey: Int = getColumnIndexOrThrow(_stmt, "icon_key")
        val _columnIndexOfColorKey: Int = getColumnIndexOrThrow(_stmt, "color_key")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "is_deleted")
        val _result: TaskInstance?
        if (_stmt.step()) {
          val _tmpId: Int
          // The column is read as a Long and narrowed with toInt, which keeps only the low 32 bits
          // of a larger value.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSeriesId: Int
          _tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId).toInt()
          val _tmpDate: LocalDate
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfDate)
          }
          // parseDate receives null for a NULL column, and its result is stored as a non-null
          // LocalDate.
          _tmpDate = TypeConverters.parseDate(_tmp)
          val _tmpIsCompleted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsCompleted).toInt()
          // Any nonzero value counts as true, not only 1.
          _tmpIsCompleted = _tmp_1 != 0
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIconKey: String
          _tmpIconKey = _stmt.getText(_columnIndexOfIconKey)
          val _tmpColorKey: String
          _tmpColorKey = _stmt.getText(_columnIndexOfColorKey)
          val _tmpIsDeleted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_2 != 0
          _result = TaskInstance(_tmpId,_tmpSeriesId,_tmpDate,_tmpIsCompleted,_tmpName,_tmpIconKey,_tmpColorKey,_tmpIsDeleted)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns rows with is_deleted clear whose date lies between start and end, both inclusive: with
   * start on the 1st and end on the 7th of a month, rows on the 1st and on the 7th are both
   * returned. The comparison is made on the stored date text, so the range follows the order of
   * the strings formatDate produces. An end whose text sorts before start matches nothing.
   */
  public override suspend fun getInRange(start: LocalDate, end: LocalDate): List<TaskInstance> {
    val _sql: String = "SELECT * FROM task_instance WHERE date BETWEEN ? AND ? AND is_deleted = 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String? = TypeConverters.formatDate(start)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        // start fills the first placeholder and end the second, matching their order in BETWEEN ?
        // AND ?.
        _argIndex = 2
        val _tmp_1: String? = TypeConverters.formatDate(end)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp_1)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "series_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfIsCompleted: Int = getColumnIndexOrThrow(_stmt, "is_completed")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIconKey: Int = getColumnIndexOrThrow(_stmt, "icon_key")
        val _columnIndexOfColorKey: Int = getColumnIndexOrThrow(_stmt, "color_key")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "is_deleted")
        // Rows are added in the order SQLite returns them; the query has no ORDER BY, so that
        // order is not fixed.
        val _result: MutableList<TaskInstance> = mutableListOf()
        while (_stmt.step()) {
          val _item: TaskInstance
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSeriesId: Int
          _tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId).toInt()
          val _tmpDate: LocalDate
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfDate)
          }
          _tmpDate = TypeConverters.parseDate(_tmp_2)
          val _tmpIsCompleted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsCompleted).toInt()
          _tmpIsCompleted = _tmp_3 != 0
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIconKey: String
          _tmpIconKey = _stmt.getText(_columnIndexOfIconKey)
          val _tmpColorKey: String
          _tmpColorKey = _stmt.getText(_columnIndexOfColorKey)
          val _tmpIsDeleted: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_4 != 0
          _item = TaskInstance(_tmpId,_tmpSeriesId,_tmpDate,_tmpIsCompleted,_tmpName,_tmpIconKey,_tmpColorKey,_tmpIsDeleted)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns rows with is_deleted clear, from every series, whose stored date text exactly equals
   * the formatted date.
   */
  public override suspend fun getByDate(date: LocalDate): List<TaskInstance> {
    val _sql: String = "SELECT * FROM task_instance WHERE date = ? AND is_deleted = 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String? = TypeConverters.formatDate(date)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "series_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfIsCompleted: Int = getColumnIndexOrThrow(_stmt, "is_completed")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIconKey: Int = getColumnIndexOrThrow(_stmt, "icon_key")
        val _columnIndexOfColorKey: Int = getColumnIndexOrThrow(_stmt, "color_key")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "is_deleted")
        val _result: MutableList<TaskInstance> = mutableListOf()
        while (_stmt.step()) {
          val _item: TaskInstance
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSeriesId: Int
          _tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId).toInt()
          val _tmpDate: LocalDate
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDate)
          }
          _tmpDate = TypeConverters.parseDate(_tmp_1)
          val _tmpIsCompleted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsCompleted).toInt()
          _tmpIsCompleted = _tmp_2 != 0
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIconKey: String
          _tmpIconKey = _stmt.getText(_columnIndexOfIconKey)
          val _tmpColorKey: String
          _tmpColorKey = _stmt.getText(_columnIndexOfColorKey)
          val _tmpIsDeleted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_3 != 0
          _item = TaskInstance(_tmpId,_tmpSeriesId,_tmpDate,_tmpIsCompleted,_tmpName,_tmpIconKey,_tmpColorKey,_tmpIsDeleted)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row of the series outright, including rows already marked is_deleted.
   */
  public override suspend fun deleteBySeriesId(seriesId: Int): Unit {
    val _sql: String = "DELETE FROM task_instance WHERE series_id = ?"
    // The false, true arguments request a writable connection inside a transaction.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, seriesId.toLong())
        // A DELETE returns no rows, so one step runs it to completion.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the rows of one series dated on or after date that have is_deleted clear; these are
   * the same rows deleteFromDate removes, apart from the is_deleted filter.
   */
  public override suspend fun getFromDate(seriesId: Int, date: LocalDate): List<TaskInstance> {
    val _sql: String = "SELECT * FROM task_instance WHERE series_id = ? AND date >= ? AND is_deleted = 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, seriesId.toLong())
        _argIndex = 2
        val _tmp: String? = TypeConverters.formatDate(date)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "series_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfIsCompleted: Int = getColumnIndexOrThrow(_stmt, "is_completed")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIconKey: Int = getColumnIndexOrThrow(_stmt, "icon_key")
        val _columnIndexOfColorKey: Int = getColumnIndexOrThrow(_stmt, "color_key")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "is_deleted")
        val _result: MutableList<TaskInstance> = mutableListOf()
        while (_stmt.step()) {
          val _item: TaskInstance
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSeriesId: Int
          _tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId).toInt()
          val _tmpDate: LocalDate
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDate)
          }
          _tmpDate = TypeConverters.parseDate(_tmp_1)
          val _tmpIsCompleted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsCompleted).toInt()
          _tmpIsCompleted = _tmp_2 != 0
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIconKey: String
          _tmpIconKey = _stmt.getText(_columnIndexOfIconKey)
          val _tmpColorKey: String
          _tmpColorKey = _stmt.getText(_columnIndexOfColorKey)
          val _tmpIsDeleted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_3 != 0
          _item = TaskInstance(_tmpId,_tmpSeriesId,_tmpDate,_tmpIsCompleted,_tmpName,_tmpIconKey,_tmpColorKey,_tmpIsDeleted)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes the series' rows dated on or after date, whether or not they are marked is_deleted.
   * With date on the 10th, rows on the 9th stay and rows on the 10th and later go.
   */
  public override suspend fun deleteFromDate(seriesId: Int, date: LocalDate): Unit {
    val _sql: String = "DELETE FROM task_instance WHERE series_id = ? AND date >= ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, seriesId.toLong())
        _argIndex = 2
        val _tmp: String? = TypeConverters.formatDate(date)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the date of every row of the series, including rows marked is_deleted because this
   * query has no is_deleted filter. A date held by several rows appears once per row.
   */
  public override suspend fun getDatesBySeriesId(seriesId: Int): List<LocalDate> {
    val _sql: String = "SELECT date FROM task_instance WHERE series_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, seriesId.toLong())
        val _result: MutableList<LocalDate> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalDate
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          _item = TypeConverters.parseDate(_tmp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes uncompleted rows dated strictly before date in every series, whatever their is_deleted
   * value. Completed rows, and rows on date itself, are kept.
   */
  public override suspend fun deleteUncompletedBefore(date: LocalDate): Unit {
    val _sql: String = "DELETE FROM task_instance WHERE is_completed = 0 AND date < ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String? = TypeConverters.formatDate(date)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the series' rows whose date is in dates. The SQL is built before a connection is
   * taken, with one placeholder for each list element.
   */
  public override suspend fun deleteBySeriesIdAndDates(seriesId: Int, dates: List<LocalDate>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM task_instance WHERE series_id = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND date IN (")
    val _inputSize: Int = dates.size
    // For three dates this produces IN (?,?,?). An empty list produces IN (), which SQLite accepts
    // and which matches no row.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, seriesId.toLong())
        // Argument 1 holds seriesId, so the dates bind from index 2 upward: three dates fill 2, 3
        // and 4, one for each placeholder appended above.
        _argIndex = 2
        for (_item: LocalDate in dates) {
          val _tmp: String? = TypeConverters.formatDate(_item)
          if (_tmp == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _tmp)
          }
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * getTypeConverters reports no converter classes; dates in this class are converted by direct
   * calls to TypeConverters.
   */
  public companion object {
    public fun getTypeConverters(): List<KClass<*>> = emptyList()
  }
}

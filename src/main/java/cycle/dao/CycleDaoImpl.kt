/*
 * Implements CycleDao on Room's `cycles` table. Each read prepares SQL on a connection from
 * performSuspending, or performBlocking for the count, and binds dates as text through
 * TypeConverters.formatDate. It then steps the rows and rebuilds each TrackEventUseCase from the
 * `_id`, `period_start`, `period_end` and `intensity_raw` columns using setters. Every statement
 * is closed in a finally block. Reads pass read-only with no transaction, while writes pass
 * non-read-only inside a transaction. The row-mapping code is repeated in each query method, so a
 * column change must be made in every copy.
 */
package cycle.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.gartavio.womancalendar.data.db.TypeConverters
import intensity.IntensityUseCase
import kotlin.reflect.KClass
import org.threeten.bp.LocalDate

@Suppress("UNCHECKED_CAST")
public class CycleDaoImpl(
  __db: RoomDatabase,
) : CycleDao {
  /**
   * Shared by every query and by both adapters for the life of the DAO.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by both insertAll and insert.
   */
  private val __insertAdapterOfTrackEventUseCase: EntityInsertAdapter<TrackEventUseCase>

  /**
   * Binds only the id, so only the primary key decides which row a delete matches.
   */
  private val __deleteAdapterOfTrackEventUseCase: EntityDeleteOrUpdateAdapter<TrackEventUseCase>
  /**
   * Both adapters are assigned here, before any method can run, because the methods use them
   * without null checks.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfTrackEventUseCase = object : EntityInsertAdapter<TrackEventUseCase>() {
      // Because of OR REPLACE, a row that clashes on a key or unique constraint is replaced
      // instead of failing the insert. Because of nullif, an id of 0 is sent as NULL rather than
      // 0. For example, id 0 binds NULL, while id 7 binds 7 and overwrites any existing row 7.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `cycles` (`_id`,`period_start`,`period_end`,`intensity_raw`) VALUES (nullif(?, 0),?,?,?)"

      // Parameter indexes are 1-based and must follow the column order in createQuery. Reordering
      // either side without the other would store values in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: TrackEventUseCase) {
        statement.bindLong(1, entity.id.toLong())
        // A null from the formatter is bound as SQL NULL rather than as text.
        val _tmp: String? = TypeConverters.formatDate(entity.periodStart)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
        }
        val _tmp_1: String? = TypeConverters.formatDate(entity.periodEnd)
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp_1)
        }
        // Intensity is stored as text produced by formatIntensity, and on reads it is parsed back
        // by TypeConverters.fromString.
        val _tmp_2: String? = TypeConverters.formatIntensity(entity.intensity)
        if (_tmp_2 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp_2)
        }
      }
    }
    // Its query matches on `_id` alone, with the id bound at parameter 1.
    this.__deleteAdapterOfTrackEventUseCase = object : EntityDeleteOrUpdateAdapter<TrackEventUseCase>() {
      protected override fun createQuery(): String = "DELETE FROM `cycles` WHERE `_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: TrackEventUseCase) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
  }

  /**
   * The query has no ORDER BY, so rows come back in whatever order SQLite yields them. An empty
   * table gives an empty list.
   */
  public override suspend fun getAll(): List<TrackEventUseCase> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM cycles"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Column positions are looked up by name once, before the loop. A column missing from the
      // SELECT * result throws here instead of misreading data later.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfPeriodStart: Int = getColumnIndexOrThrow(_stmt, "period_start")
      val _columnIndexOfPeriodEnd: Int = getColumnIndexOrThrow(_stmt, "period_end")
      val _columnIndexOfIntensity: Int = getColumnIndexOrThrow(_stmt, "intensity_raw")
      val _result: MutableList<TrackEventUseCase> = mutableListOf()
      while (_stmt.step()) {
        val _item: TrackEventUseCase
        val _tmpId: Int
        // Long.toInt keeps only the low 32 bits, so an id above Int.MAX_VALUE would wrap to a
        // different number.
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpPeriodStart: LocalDate
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfPeriodStart)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfPeriodStart)
        }
        // A NULL column is passed to the converter as null, and the converter's result is stored
        // as the non-null LocalDate.
        _tmpPeriodStart = TypeConverters.stringToLocalDate(_tmp)
        val _tmpPeriodEnd: LocalDate
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfPeriodEnd)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfPeriodEnd)
        }
        _tmpPeriodEnd = TypeConverters.stringToLocalDate(_tmp_1)
        val _tmpIntensity: IntensityUseCase
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfIntensity)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfIntensity)
        }
        _tmpIntensity = TypeConverters.fromString(_tmp_2)
        // Each row becomes a new object built with the no-argument constructor and then filled in
        // through the setters.
        _item = TrackEventUseCase()
        _item.setId(_tmpId)
        _item.setPeriodStart(_tmpPeriodStart)
        _item.setPeriodEnd(_tmpPeriodEnd)
        _item.setIntensity(_tmpIntensity)
        _result.add(_item)
      }
      _result
    } finally {
      // Runs even when a converter throws mid-loop, so the statement is never left open.
      _stmt.close()
    }
  }

  /**
   * Runs in a transaction and steps once, which removes every row. Deleting from an empty table is
   * not an error.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM cycles"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The whole list goes into one transaction, so a failure rolls back every row of the batch. An
   * empty list writes nothing.
   */
  public override suspend fun insertAll(entities: List<TrackEventUseCase>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTrackEventUseCase.insert(_connection, entities)
  }

  /**
   * Both bounds are inclusive and results are newest first. For example, 2024-01-01..2024-01-31
   * includes cycles starting on either end date, and a start after the end gives an empty list.
   * The comparison is done on the stored text, so it follows date order only as far as the
   * formatted text sorts that way.
   */
  public override suspend fun getBetween(dateStart: LocalDate, dateEnd: LocalDate): List<TrackEventUseCase> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM cycles WHERE period_start >=? AND period_start<= ? ORDER BY period_start DESC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      val _tmp: String? = TypeConverters.formatDate(dateStart)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmp)
      }
      // The end date binds to the second placeholder, so the order of the two bounds must not
      // change.
      _argIndex = 2
      val _tmp_1: String? = TypeConverters.formatDate(dateEnd)
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmp_1)
      }
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfPeriodStart: Int = getColumnIndexOrThrow(_stmt, "period_start")
      val _columnIndexOfPeriodEnd: Int = getColumnIndexOrThrow(_stmt, "period_end")
      val _columnIndexOfIntensity: Int = getColumnIndexOrThrow(_stmt, "intensity_raw")
      val _result: MutableList<TrackEventUseCase> = mutableListOf()
      while (_stmt.step()) {
        val _item: TrackEventUseCase
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpPeriodStart: LocalDate
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfPeriodStart)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfPeriodStart)
        }
        _tmpPeriodStart = TypeConverters.stringToLocalDate(_tmp_2)
        val _tmpPeriodEnd: LocalDate
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfPeriodEnd)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfPeriodEnd)
        }
        _tmpPeriodEnd = TypeConverters.stringToLocalDate(_tmp_3)
        val _tmpIntensity: IntensityUseCase
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfIntensity)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfIntensity)
        }
        _tmpIntensity = TypeConverters.fromString(_tmp_4)
        _item = TrackEventUseCase()
        _item.setId(_tmpId)
        _item.setPeriodStart(_tmpPeriodStart)
        _item.setPeriodEnd(_tmpPeriodEnd)
        _item.setIntensity(_tmpIntensity)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Pages run newest first. For example, limit 10 with offset 20 returns the 21st to 30th most
   * recent cycles, and an offset past the end gives an empty list.
   */
  public override suspend fun getPage(limit: Int, offset: Int): List<TrackEventUseCase> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM cycles ORDER BY period_start DESC LIMIT ? OFFSET ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // In SQLite a negative LIMIT means no upper bound, so limit -1 returns every row from the
      // offset onward.
      _stmt.bindLong(_argIndex, limit.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, offset.toLong())
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfPeriodStart: Int = getColumnIndexOrThrow(_stmt, "period_start")
      val _columnIndexOfPeriodEnd: Int = getColumnIndexOrThrow(_stmt, "period_end")
      val _columnIndexOfIntensity: Int = getColumnIndexOrThrow(_stmt, "intensity_raw")
      val _result: MutableList<TrackEventUseCase> = mutableListOf()
      while (_stmt.step()) {
        val _item: TrackEventUseCase
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpPeriodStart: LocalDate
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfPeriodStart)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfPeriodStart)
        }
        _tmpPeriodStart = TypeConverters.stringToLocalDate(_tmp)
        val _tmpPeriodEnd: LocalDate
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfPeriodEnd)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfPeriodEnd)
        }
        _tmpPeriodEnd = TypeConverters.stringToLocalDate(_tmp_1)
        val _tmpIntensity: IntensityUseCase
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfIntensity)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfIntensity)
        }
        _tmpIntensity = TypeConverters.fromString(_tmp_2)
        _item = TrackEventUseCase()
        _item.setId(_tmpId)
        _item.setPeriodStart(_tmpPeriodStart)
        _item.setPeriodEnd(_tmpPeriodEnd)
        _item.setIntensity(_tmpIntensity)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The test is <=, so a cycle that starts exactly on the given date counts. With starts of 1
   * March and 29 March, date 29 March returns the 29 March cycle and 28 March returns the 1 March
   * one.
   */
  public override suspend fun getLastBefore(date: LocalDate): TrackEventUseCase? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM cycles WHERE period_start <= ? ORDER BY period_start DESC LIMIT 1"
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
      val _columnIndexOfPeriodStart: Int = getColumnIndexOrThrow(_stmt, "period_start")
      val _columnIndexOfPeriodEnd: Int = getColumnIndexOrThrow(_stmt, "period_end")
      val _columnIndexOfIntensity: Int = getColumnIndexOrThrow(_stmt, "intensity_raw")
      // Only the first stepped row is read. When no row qualifies the result is null.
      val _result: TrackEventUseCase?
      if (_stmt.step()) {
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpPeriodStart: LocalDate
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfPeriodStart)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfPeriodStart)
        }
        _tmpPeriodStart = TypeConverters.stringToLocalDate(_tmp_1)
        val _tmpPeriodEnd: LocalDate
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfPeriodEnd)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfPeriodEnd)
        }
        _tmpPeriodEnd = TypeConverters.stringToLocalDate(_tmp_2)
        val _tmpIntensity: IntensityUseCase
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfIntensity)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfIntensity)
        }
        _tmpIntensity = TypeConverters.fromString(_tmp_3)
        _result = TrackEventUseCase()
        _result.setId(_tmpId)
        _result.setPeriodStart(_tmpPeriodStart)
        _result.setPeriodEnd(_tmpPeriodEnd)
        _result.setIntensity(_tmpIntensity)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Unlike the other methods this one is not suspending: performBlocking holds the calling thread
   * until the count returns.
   */
  public override fun getCount(): Int = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT COUNT(_id) FROM cycles"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: Int
      // COUNT always yields exactly one row, so the zero branch is only a fallback. COUNT(_id)
      // skips NULL ids.
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Uses the same inclusive bounds as getBetween but sorts oldest first, because the ORDER BY has
   * no direction and defaults to ascending.
   */
  public override suspend fun getRangeAsc(from: LocalDate, to: LocalDate): List<TrackEventUseCase> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM cycles WHERE period_start >= ? AND period_start <= ? ORDER BY period_start"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      val _tmp: String? = TypeConverters.formatDate(from)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmp)
      }
      _argIndex = 2
      val _tmp_1: String? = TypeConverters.formatDate(to)
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmp_1)
      }
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfPeriodStart: Int = getColumnIndexOrThrow(_stmt, "period_start")
      val _columnIndexOfPeriodEnd: Int = getColumnIndexOrThrow(_stmt, "period_end")
      val _columnIndexOfIntensity: Int = getColumnIndexOrThrow(_stmt, "intensity_raw")
      val _result: MutableList<TrackEventUseCase> = mutableListOf()
      while (_stmt.step()) {
        val _item: TrackEventUseCase
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpPeriodStart: LocalDate
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfPeriodStart)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfPeriodStart)
        }
        _tmpPeriodStart = TypeConverters.stringToLocalDate(_tmp_2)
        val _tmpPeriodEnd: LocalDate
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfPeriodEnd)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfPeriodEnd)
        }
        _tmpPeriodEnd = TypeConverters.stringToLocalDate(_tmp_3)
        val _tmpIntensity: IntensityUseCase
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfIntensity)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfIntensity)
        }
        _tmpIntensity = TypeConverters.fromString(_tmp_4)
        _item = TrackEventUseCase()
        _item.setId(_tmpId)
        _item.setPeriodStart(_tmpPeriodStart)
        _item.setPeriodEnd(_tmpPeriodEnd)
        _item.setIntensity(_tmpIntensity)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The test is a strict <, so a cycle starting on the date itself is excluded. For example, limit
   * 3 returns the three latest cycles that start before that day, newest first, and fewer if fewer
   * exist.
   */
  public override suspend fun getBefore(limit: Int, date: LocalDate): List<TrackEventUseCase> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM cycles WHERE period_start < ? ORDER BY period_start DESC LIMIT ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      val _tmp: String? = TypeConverters.formatDate(date)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmp)
      }
      _argIndex = 2
      // The limit binds to the second placeholder, after the date, which matches where the
      // placeholders sit in the SQL.
      _stmt.bindLong(_argIndex, limit.toLong())
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfPeriodStart: Int = getColumnIndexOrThrow(_stmt, "period_start")
      val _columnIndexOfPeriodEnd: Int = getColumnIndexOrThrow(_stmt, "period_end")
      val _columnIndexOfIntensity: Int = getColumnIndexOrThrow(_stmt, "intensity_raw")
      val _result: MutableList<TrackEventUseCase> = mutableListOf()
      while (_stmt.step()) {
        val _item: TrackEventUseCase
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpPeriodStart: LocalDate
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfPeriodStart)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfPeriodStart)
        }
        _tmpPeriodStart = TypeConverters.stringToLocalDate(_tmp_1)
        val _tmpPeriodEnd: LocalDate
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfPeriodEnd)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfPeriodEnd)
        }
        _tmpPeriodEnd = TypeConverters.stringToLocalDate(_tmp_2)
        val _tmpIntensity: IntensityUseCase
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfIntensity)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfIntensity)
        }
        _tmpIntensity = TypeConverters.fromString(_tmp_3)
        _item = TrackEventUseCase()
        _item.setId(_tmpId)
        _item.setPeriodStart(_tmpPeriodStart)
        _item.setPeriodEnd(_tmpPeriodEnd)
        _item.setIntensity(_tmpIntensity)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The strict > skips a cycle starting on the date itself and returns the next one in ascending
   * order. The result is null when no cycle starts later.
   */
  public override suspend fun getFirstAfter(date: LocalDate): TrackEventUseCase? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM cycles WHERE period_start > ? ORDER BY period_start ASC LIMIT 1"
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
      val _columnIndexOfPeriodStart: Int = getColumnIndexOrThrow(_stmt, "period_start")
      val _columnIndexOfPeriodEnd: Int = getColumnIndexOrThrow(_stmt, "period_end")
      val _columnIndexOfIntensity: Int = getColumnIndexOrThrow(_stmt, "intensity_raw")
      val _result: TrackEventUseCase?
      if (_stmt.step()) {
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpPeriodStart: LocalDate
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfPeriodStart)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfPeriodStart)
        }
        _tmpPeriodStart = TypeConverters.stringToLocalDate(_tmp_1)
        val _tmpPeriodEnd: LocalDate
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfPeriodEnd)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfPeriodEnd)
        }
        _tmpPeriodEnd = TypeConverters.stringToLocalDate(_tmp_2)
        val _tmpIntensity: IntensityUseCase
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfIntensity)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfIntensity)
        }
        _tmpIntensity = TypeConverters.fromString(_tmp_3)
        _result = TrackEventUseCase()
        _result.setId(_tmpId)
        _result.setPeriodStart(_tmpPeriodStart)
        _result.setPeriodEnd(_tmpPeriodEnd)
        _result.setIntensity(_tmpIntensity)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Only period_start is selected, so it is read from column 0 rather than looked up by name. The
   * result is the earliest stored start date.
   */
  public override suspend fun getFirstPeriodStart(): LocalDate? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT period_start FROM cycles ORDER BY period_start ASC LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: LocalDate?
      if (_stmt.step()) {
        val _tmp: LocalDate?
        val _tmp_1: String?
        if (_stmt.isNull(0)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(0)
        }
        _tmp = TypeConverters.stringToLocalDate(_tmp_1)
        _result = _tmp
      } else {
        // An empty table gives null.
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Uses the same OR REPLACE adapter as insertAll. Passing an existing id replaces that row, and
   * id 0 inserts with a NULL id.
   */
  public override suspend fun insert(cycleDbEntity: TrackEventUseCase): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTrackEventUseCase.insert(_connection, cycleDbEntity)
  }

  public companion object {
    /**
     * The list is empty, so no converter instances are registered for this DAO. Conversions are
     * made through direct TypeConverters calls instead.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

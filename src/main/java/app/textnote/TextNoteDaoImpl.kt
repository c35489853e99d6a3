/*
 * Implements TextNoteDao over a Room database. Each public method wraps its work in
 * performSuspending, which hands a SQLiteConnection either to a file-level helper or to one of two
 * adapters built in init. The insert adapter writes every column with INSERT OR REPLACE, and the
 * delete adapter matches on _id only. Date-time values pass through DateConverter as text in both
 * directions. Each file-level helper closes its prepared statement in a finally block, even when
 * stepping or reading throws.
 */
package app.textnote

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndex
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.gartavio.womancalendar.data.db.DateConverter
import kotlin.reflect.KClass
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "ReplaceGetOrSet", "UNCHECKED_CAST", "NAME_SHADOWING", "SimplifyBooleanWithConstants", "KotlinRedundantDiagnosticSuppress"])
class TextNoteDaoImpl(
  private val __db: RoomDatabase,
) : TextNoteDao {
  /**
   * Built once in init and reused by insert and insertAll. It binds _id, created_at and content in
   * the column order of its query.
   */
  private val __insertionAdapter: EntityInsertAdapter<TextNoteEntity>

  private val __deletionAdapter: EntityDeleteOrUpdateAdapter<TextNoteEntity>

  init {
    this.__insertionAdapter = object : EntityInsertAdapter<TextNoteEntity>() {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `text_note` (`_id`,`created_at`,`content`) VALUES (nullif(?, 0),?,?)"

      override fun bind(statement: SQLiteStatement, entity: TextNoteEntity) {
        statement.bindLong(1, entity.id.toLong())
        val created_at = entity.createdAt
        // DateConverter may return null, and created_at is then bound as NULL rather than as text.
        val _tmpdateAdap: String? = DateConverter.fromLocalDateTime(created_at)
        if (_tmpdateAdap == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpdateAdap)
        }
        statement.bindText(3, entity.content)
      }
    }
    this.__deletionAdapter = object : EntityDeleteOrUpdateAdapter<TextNoteEntity>() {
      // Only _id is bound, so the entity's content and date play no part in choosing the row. An
      // id with no matching row deletes nothing.
      override fun createQuery(): String = "DELETE FROM `text_note` WHERE `_id` = ?"

      override fun bind(statement: SQLiteStatement, entity: TextNoteEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
  }

  /**
   * Removes every note in one statement; executeSql ignores whether step returned a row.
   */
  override suspend fun deleteAll() {
    // Write methods pass false, true and read methods pass true, false to performSuspending;
    // keep that pairing for new methods.
    performSuspending(__db, false, true) { _connection ->
        executeSql("DELETE FROM text_note", _connection)
    }
  }

  /**
   * Newest notes come first; an empty table gives an empty list.
   */
  override suspend fun getAll(): List<TextNoteEntity> {
    return performSuspending(__db, true, false) { _connection ->
        queryAll("SELECT * FROM text_note ORDER BY created_at DESC", _connection)
    }
  }

  /**
   * Notes are grouped by the day string STRFTIME derives from created_at. Two notes on the same
   * day, say at 09:00 and 18:30, yield one date, and days come newest first.
   */
  override suspend fun getAllDates(): List<LocalDate> {
    return performSuspending(__db, true, false) { _connection ->
        queryAllDates("SELECT STRFTIME('%Y-%m-%d', created_at) AS created_date FROM text_note GROUP BY created_date ORDER BY created_date DESC", _connection)
    }
  }

  override suspend fun insertAll(entities: List<TextNoteEntity>) {
    performSuspending(__db, false, true) { _connection ->
        insertEntities(entities, _connection)
    }
  }

  /**
   * Both bounds are inclusive, so a note created exactly at dateEnd is counted.
   */
  override suspend fun countBetween(dateStart: LocalDateTime, dateEnd: LocalDateTime): Int {
    return performSuspending(__db, true, false) { _connection ->
        queryCount("SELECT COUNT(_id) FROM text_note WHERE created_at >=? AND created_at<= ?", dateStart, dateEnd, _connection)
    }
  }

  /**
   * Returns the newest note within the inclusive range, or null when none falls in it.
   */
  override suspend fun getLatestBetween(dateStart: LocalDateTime, dateEnd: LocalDateTime): TextNoteEntity? {
    return performSuspending(__db, true, false) { _connection ->
        queryLatestBetween("SELECT * FROM text_note WHERE created_at >=? AND created_at<= ? ORDER BY created_at DESC LIMIT 1", dateStart, dateEnd, _connection)
    }
  }

  override suspend fun delete(textNoteDbEntity: TextNoteEntity) {
    performSuspending(__db, false, true) { _connection ->
        deleteEntity(textNoteDbEntity, _connection)
    }
  }

  override suspend fun insert(textNoteDbEntity: TextNoteEntity) {
    performSuspending(__db, false, true) { _connection ->
        insertEntity(textNoteDbEntity, _connection)
    }
  }

  /**
   * Called only from the performSuspending block of delete, with the connection that block
   * supplies.
   */
  private fun deleteEntity(textNoteDbEntity: TextNoteEntity, _connection: SQLiteConnection) {
    __deletionAdapter.handle(_connection, textNoteDbEntity)
  }

  private fun insertEntities(entities: List<TextNoteEntity>, _connection: SQLiteConnection) {
    __insertionAdapter.insert(_connection, entities)
  }

  private fun insertEntity(textNoteDbEntity: TextNoteEntity, _connection: SQLiteConnection) {
    __insertionAdapter.insert(_connection, textNoteDbEntity)
  }

  companion object {
    public fun getTypeConverters(): List<KClass<*>> = emptyList()
  }
}

/**
 * Prepares a statement, steps it once and closes it. The finally block still closes it if step
 * throws.
 */
private fun executeSql(query: String, _connection: SQLiteConnection) {
  val _stmt: SQLiteStatement = _connection.prepare(query)
  try {
    _stmt.step()
  } finally {
    _stmt.close()
  }
}

private fun queryCount(
  query: String,
  dateStart: LocalDateTime,
  dateEnd: LocalDateTime,
  _connection: SQLiteConnection
): Int {
  // Binds dateStart to the first placeholder and dateEnd to the second, each as converted text or
  // NULL, then reads the single count column.
  val _stmt: SQLiteStatement = _connection.prepare(query)
  try {
    var _argIndex: Int = 1
    val _tmpdateConv: String? = DateConverter.fromLocalDateTime(dateStart)
    if (_tmpdateConv == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindText(_argIndex, _tmpdateConv)
    }
    _argIndex = 2
    val _tmpdateConv_1: String? = DateConverter.fromLocalDateTime(dateEnd)
    if (_tmpdateConv_1 == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindText(_argIndex, _tmpdateConv_1)
    }
    val _result: Int
    // COUNT yields one row even when nothing matches, so the 0 branch only covers a step that
    // returns no row.
    if (_stmt.step()) {
      _result = _stmt.getLong(0).toInt()
    } else {
      _result = 0
    }
    return _result
  } finally {
    _stmt.close()
  }
}

private fun queryAll(query: String, _connection: SQLiteConnection): List<TextNoteEntity> {
  val _stmt: SQLiteStatement = _connection.prepare(query)
  try {
    // Column positions are looked up by name once, before the loop, so reading does not depend on
    // the column order SELECT * returns.
    val _columnIndexOfId: Int = getColumnIndex(_stmt, "_id")
    val _columnIndexOfCreatedAt: Int = getColumnIndex(_stmt, "created_at")
    val _columnIndexOfContent: Int = getColumnIndex(_stmt, "content")
    val _result: MutableList<TextNoteEntity> = mutableListOf()
    while (_stmt.step()) {
      val _item: TextNoteEntity
      val _tmpId: Int
      _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
      val _tmpCreatedAt: LocalDateTime
      val _tmp: String?
      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
        _tmp = null
      } else {
        _tmp = _stmt.getText(_columnIndexOfCreatedAt)
      }
      // A NULL created_at reaches DateConverter as null, and the result is typed as a non-null
      // LocalDateTime.
      _tmpCreatedAt = DateConverter.toLocalDateTime(_tmp)
      val _tmpContent: String
      _tmpContent = _stmt.getText(_columnIndexOfContent)
      _item = TextNoteEntity(_tmpId,_tmpCreatedAt,_tmpContent)
      _result.add(_item)
    }
    return _result
  } finally {
    _stmt.close()
  }
}

/**
 * Reads column 0, the created_date alias, and converts each day string to a LocalDate.
 */
private fun queryAllDates(query: String, _connection: SQLiteConnection): List<LocalDate> {
  val _stmt: SQLiteStatement = _connection.prepare(query)
  try {
    val _result: MutableList<LocalDate> = mutableListOf()
    while (_stmt.step()) {
      val _item: LocalDate
      val _tmpCreatedAt: LocalDate
      val _tmpCreatedAt_1: String?
      if (_stmt.isNull(0)) {
        _tmpCreatedAt_1 = null
      } else {
        _tmpCreatedAt_1 = _stmt.getText(0)
      }
      _tmpCreatedAt = DateConverter.toLocalDate(_tmpCreatedAt_1)
      _item = _tmpCreatedAt
      _result.add(_item)
    }
    return _result
  } finally {
    _stmt.close()
  }
}

private fun queryLatestBetween(
  query: String,
  dateStart: LocalDateTime,
  dateEnd: LocalDateTime,
  _connection: SQLiteConnection
): TextNoteEntity? {
  val _stmt: SQLiteStatement = _connection.prepare(query)
  try {
    var _argIndex: Int = 1
    val _tmpdateConv: String? = DateConverter.fromLocalDateTime(dateStart)
    if (_tmpdateConv == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindText(_argIndex, _tmpdateConv)
    }
    _argIndex = 2
    val _tmpdateConv_1: String? = DateConverter.fromLocalDateTime(dateEnd)
    if (_tmpdateConv_1 == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindText(_argIndex, _tmpdateConv_1)
    }
    // Parameters are bound before the first step. The column lookups then map the single row that
    // LIMIT 1 allows.
    val _columnIndexOfId: Int = getColumnIndex(_stmt, "_id")
    val _columnIndexOfCreatedAt: Int = getColumnIndex(_stmt, "created_at")
    val _columnIndexOfContent: Int = getColumnIndex(_stmt, "content")
    val _result: TextNoteEntity?
    if (_stmt.step()) {
      val _tmpId: Int
      _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
      val _tmpCreatedAt: LocalDateTime
      val _tmp: String?
      if (_stmt.isNull(_columnIndexOfCreatedAt)) {
        _tmp = null
      } else {
        _tmp = _stmt.getText(_columnIndexOfCreatedAt)
      }
      _tmpCreatedAt = DateConverter.toLocalDateTime(_tmp)
      val _tmpContent: String
      _tmpContent = _stmt.getText(_columnIndexOfContent)
      _result = TextNoteEntity(_tmpId,_tmpCreatedAt,_tmpContent)
    } else {
      _result = null
    }
    return _result
  } finally {
    _stmt.close()
  }
}

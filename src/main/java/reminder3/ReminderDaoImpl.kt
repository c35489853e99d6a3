/*
 * Implements ReminderDao on a Room database by running hand-written SQL on the connection's
 * prepared statements. Writes go through performBlocking or performSuspending inside a
 * transaction. Reads run read-only without one, and the Single-returning reads hand the same work
 * to RxRoom.createSingle. Each read looks up the five column indexes by name, then steps the
 * cursor and fills a fresh ReminderData per row. Along the way it turns integer flags into
 * booleans and passes the text date and meta columns through TypeConverters. All inserts share one
 * adapter, whose INSERT OR REPLACE statement binds the same five columns in the same order.
 */
package reminder3

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.gartavio.womancalendar.data.db.TypeConverters
import io.reactivex.Single
import kotlin.reflect.KClass
import org.threeten.bp.LocalDateTime

/**
 * Every method gets its connection from __db inside the block it passes, so the class opens no
 * connection of its own.
 */
class ReminderDaoImpl(
    private val __db: RoomDatabase
) : ReminderDao {
  /**
   * One adapter serves insert, insertAll and insertSuspend, so all three bind rows the same way
   * and use the same REPLACE statement.
   */
  private val __insertAdapterOfReminderData = ReminderInsertionAdapter()

  override fun insertAll(entities: List<ReminderData>) {
    // The flags mean not read-only and in a transaction, so the whole list is written together, or
    // none of it if an insert throws.
    performBlocking(this.__db, false, true) { _connection ->
      this.__insertAdapterOfReminderData.insert(_connection, entities)
    }
  }

  override suspend fun deleteAll() {
    // Runs as a write inside a transaction, like the inserts.
    performSuspending(this.__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM reminder"
      // use closes the prepared statement after the step, even if step throws; a DELETE yields no
      // row, so step's Boolean result is not read.
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
    }
  }

  override suspend fun getAll(): List<ReminderData> {
    val _sql: String = "SELECT * FROM reminder"
    // true marks the work as read-only and false skips the transaction; an empty table yields an
    // empty list, not null.
    return performSuspending(this.__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfReminderType: Int = getColumnIndexOrThrow(_stmt, "reminder_type")
        val _columnIndexOfDateTime: Int = getColumnIndexOrThrow(_stmt, "remind_at")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfPersistent: Int = getColumnIndexOrThrow(_stmt, "is_repeatable")
        val _columnIndexOfParams: Int = getColumnIndexOrThrow(_stmt, "reminder_meta")
        val _result: MutableList<ReminderData> = mutableListOf()
        // Each true step is one row, and the loop ends when step returns false, so rows are added
        // in the order SQLite returns them.
        while (_stmt.step()) {
          val _item: ReminderData
          _item = ReminderData()
          val _tmpType: Int
          // The column is read as a Long and narrowed with toInt, which keeps only the low 32 bits
          // of a value outside the Int range.
          _tmpType = _stmt.getLong(_columnIndexOfReminderType).toInt()
          _item.type = _tmpType
          val _tmpDateTime: LocalDateTime
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfDateTime)
          }
          _tmpDateTime = TypeConverters.parseDateTime(_tmp)
          _item.dateTime = _tmpDateTime
          val _tmpActive: Boolean
          // Any non-zero value reads as true: 1 or 2 both give isActive true and 0 gives false,
          // while the adapter only ever writes 1 or 0.
          _tmpActive = _stmt.getLong(_columnIndexOfActive).toInt() != 0
          _item.isActive = _tmpActive
          val _tmpPersistent: Boolean
          _tmpPersistent = _stmt.getLong(_columnIndexOfPersistent).toInt() != 0
          _item.isPersistent = _tmpPersistent
          val _tmpParams: MutableMap<String, Any>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfParams)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfParams)
          }
          _tmpParams = TypeConverters.parseMap(_tmp_1)
          _item.params = _tmpParams
          _result.add(_item)
        }
        // The list is the value of use and of the lambda, which is how performSuspending gets it
        // as the method's result.
        _result
      }
    }
  }

  public override fun insert(reminderDbEntity: ReminderData) {
    // Blocking and transactional like insertAll, but for a single row.
    performBlocking(this.__db, false, true) { _connection ->
      this.__insertAdapterOfReminderData.insert(_connection, reminderDbEntity)
    }
  }

  public override fun observeActive(): Single<List<ReminderData>> {
    val _sql: String = "SELECT * FROM reminder WHERE is_active = 1"
    // createSingle only builds the Single; the block, read-only and without a transaction, runs
    // when it is subscribed to.
    return RxRoom.createSingle(this.__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfReminderType: Int = getColumnIndexOrThrow(_stmt, "reminder_type")
        val _columnIndexOfDateTime: Int = getColumnIndexOrThrow(_stmt, "remind_at")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfPersistent: Int = getColumnIndexOrThrow(_stmt, "is_repeatable")
        val _columnIndexOfParams: Int = getColumnIndexOrThrow(_stmt, "reminder_meta")
        val _result: MutableList<ReminderData> = mutableListOf()
        while (_stmt.step()) {
          val _item: ReminderData
          _item = ReminderData()
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfReminderType).toInt()
          _item.type = _tmpType
          val _tmpDateTime: LocalDateTime
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfDateTime)
          }
          _tmpDateTime = TypeConverters.parseDateTime(_tmp)
          _item.dateTime = _tmpDateTime
          val _tmpActive: Boolean
          _tmpActive = _stmt.getLong(_columnIndexOfActive).toInt() != 0
          _item.isActive = _tmpActive
          val _tmpPersistent: Boolean
          _tmpPersistent = _stmt.getLong(_columnIndexOfPersistent).toInt() != 0
          _item.isPersistent = _tmpPersistent
          val _tmpParams: MutableMap<String, Any>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfParams)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfParams)
          }
          _tmpParams = TypeConverters.parseMap(_tmp_1)
          _item.params = _tmpParams
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Only the first stepped row is read, so if several rows share this reminder_type the rest are
   * skipped; no row gives null.
   */
  override suspend fun getByType(reminderType: Int): ReminderData? {
    val _sql: String = "SELECT * FROM reminder WHERE reminder_type = ?"
    return performSuspending(this.__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // Placeholders are 1-based, so the single ? takes index 1.
        _stmt.bindLong(_argIndex, reminderType.toLong())
        val _columnIndexOfReminderType: Int = getColumnIndexOrThrow(_stmt, "reminder_type")
        val _columnIndexOfDateTime: Int = getColumnIndexOrThrow(_stmt, "remind_at")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfPersistent: Int = getColumnIndexOrThrow(_stmt, "is_repeatable")
        val _columnIndexOfParams: Int = getColumnIndexOrThrow(_stmt, "reminder_meta")
        val _result: ReminderData?
        if (_stmt.step()) {
          _result = ReminderData()
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfReminderType).toInt()
          _result.type = _tmpType
          val _tmpDateTime: LocalDateTime
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfDateTime)
          }
          _tmpDateTime = TypeConverters.parseDateTime(_tmp)
          _result.dateTime = _tmpDateTime
          val _tmpActive: Boolean
          _tmpActive = _stmt.getLong(_columnIndexOfActive).toInt() != 0
          _result.isActive = _tmpActive
          val _tmpPersistent: Boolean
          _tmpPersistent = _stmt.getLong(_columnIndexOfPersistent).toInt() != 0
          _result.isPersistent = _tmpPersistent
          val _tmpParams: MutableMap<String, Any>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfParams)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfParams)
          }
          _tmpParams = TypeConverters.parseMap(_tmp_1)
          _result.params = _tmpParams
        } else {
          _result = null
        }
        _result
      }
    }
  }

  override suspend fun getActive(): List<ReminderData> {
    // Same mapping as getAll, but SQL keeps only rows whose is_active is exactly 1, so a row
    // holding 2 would map to active elsewhere yet is not selected here.
    val _sql: String = "SELECT * FROM reminder WHERE is_active = 1"
    return performSuspending(this.__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfReminderType: Int = getColumnIndexOrThrow(_stmt, "reminder_type")
        val _columnIndexOfDateTime: Int = getColumnIndexOrThrow(_stmt, "remind_at")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfPersistent: Int = getColumnIndexOrThrow(_stmt, "is_repeatable")
        val _columnIndexOfParams: Int = getColumnIndexOrThrow(_stmt, "reminder_meta")
        val _result: MutableList<ReminderData> = mutableListOf()
        while (_stmt.step()) {
          val _item: ReminderData
          _item = ReminderData()
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfReminderType).toInt()
          _item.type = _tmpType
          val _tmpDateTime: LocalDateTime
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfDateTime)
          }
          _tmpDateTime = TypeConverters.parseDateTime(_tmp)
          _item.dateTime = _tmpDateTime
          val _tmpActive: Boolean
          _tmpActive = _stmt.getLong(_columnIndexOfActive).toInt() != 0
          _item.isActive = _tmpActive
          val _tmpPersistent: Boolean
          _tmpPersistent = _stmt.getLong(_columnIndexOfPersistent).toInt() != 0
          _item.isPersistent = _tmpPersistent
          val _tmpParams: MutableMap<String, Any>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfParams)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfParams)
          }
          _tmpParams = TypeConverters.parseMap(_tmp_1)
          _item.params = _tmpParams
          _result.add(_item)
        }
        _result
      }
    }
  }

  public override fun get(reminderType: Int): Single<ReminderData> {
    val _sql: String = "SELECT * FROM reminder WHERE reminder_type = ?"
    // Reads like getByType, but the work is deferred to subscription through RxRoom.
    return RxRoom.createSingle(this.__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, reminderType.toLong())
        val _columnIndexOfReminderType: Int = getColumnIndexOrThrow(_stmt, "reminder_type")
        val _columnIndexOfDateTime: Int = getColumnIndexOrThrow(_stmt, "remind_at")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfPersistent: Int = getColumnIndexOrThrow(_stmt, "is_repeatable")
        val _columnIndexOfParams: Int = getColumnIndexOrThrow(_stmt, "reminder_meta")
        // Nullable even though the method returns Single<ReminderData>: with no matching row the
        // block hands null to RxRoom instead of an object.
        val _result: ReminderData?
        if (_stmt.step()) {
          _result = ReminderData()
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfReminderType).toInt()
          _result.type = _tmpType
          val _tmpDateTime: LocalDateTime
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfDateTime)
          }
          _tmpDateTime = TypeConverters.parseDateTime(_tmp)
          _result.dateTime = _tmpDateTime
          val _tmpActive: Boolean
          _tmpActive = _stmt.getLong(_columnIndexOfActive).toInt() != 0
          _result.isActive = _tmpActive
          val _tmpPersistent: Boolean
          _tmpPersistent = _stmt.getLong(_columnIndexOfPersistent).toInt() != 0
          _result.isPersistent = _tmpPersistent
          val _tmpParams: MutableMap<String, Any>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfParams)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfParams)
          }
          _tmpParams = TypeConverters.parseMap(_tmp_1)
          _result.params = _tmpParams
        } else {
          _result = null
        }
        _result
      }
    }
  }

  public override fun observeByTypes(reminderTypeList: List<Int>): Single<List<ReminderData>> {
    // The SQL is built on each call, because the number of placeholders follows the size of the
    // list.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM reminder WHERE reminder_type IN (")
    val _inputSize: Int = reminderTypeList.size
    // appendPlaceholders writes one ? per element with commas between them, so a list [3, 7] gives
    // IN (?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return RxRoom.createSingle(this.__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // Binds elements in list order from index 1, so for [3, 7] index 1 gets 3 and index 2 gets
        // 7; a duplicate type binds twice, but a matching row still comes back once.
        for (_item: Int in reminderTypeList) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _columnIndexOfReminderType: Int = getColumnIndexOrThrow(_stmt, "reminder_type")
        val _columnIndexOfDateTime: Int = getColumnIndexOrThrow(_stmt, "remind_at")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfPersistent: Int = getColumnIndexOrThrow(_stmt, "is_repeatable")
        val _columnIndexOfParams: Int = getColumnIndexOrThrow(_stmt, "reminder_meta")
        val _result: MutableList<ReminderData> = mutableListOf()
        while (_stmt.step()) {
          // Named _item_1 because _item is already the loop variable of the binding loop above.
          val _item_1: ReminderData
          _item_1 = ReminderData()
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfReminderType).toInt()
          _item_1.type = _tmpType
          val _tmpDateTime: LocalDateTime
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfDateTime)
          }
          _tmpDateTime = TypeConverters.parseDateTime(_tmp)
          _item_1.dateTime = _tmpDateTime
          val _tmpActive: Boolean
          _tmpActive = _stmt.getLong(_columnIndexOfActive).toInt() != 0
          _item_1.isActive = _tmpActive
          val _tmpPersistent: Boolean
          _tmpPersistent = _stmt.getLong(_columnIndexOfPersistent).toInt() != 0
          _item_1.isPersistent = _tmpPersistent
          val _tmpParams: MutableMap<String, Any>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfParams)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfParams)
          }
          _tmpParams = TypeConverters.parseMap(_tmp_1)
          _item_1.params = _tmpParams
          _result.add(_item_1)
        }
        _result
      }
    }
  }

  override suspend fun insertSuspend(reminderDbEntity: ReminderData) {
    // Suspending counterpart of insert, with the same write and transaction flags and the same
    // adapter.
    performSuspending(this.__db, false, true) { _connection ->
      this.__insertAdapterOfReminderData.insert(_connection, reminderDbEntity)
    }
  }

  /**
   * Supplies the SQL and the per-row binding; EntityInsertAdapter prepares the statement from
   * createQuery and calls bind for each entity it writes.
   */
  private class ReminderInsertionAdapter : EntityInsertAdapter<ReminderData>() {
    /**
     * OR REPLACE removes any row that clashes on a unique or primary key constraint before
     * inserting, matching the REPLACE strategy declared on the DAO.
     */
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `reminder` (`reminder_type`,`remind_at`,`is_active`,`is_repeatable`,`reminder_meta`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ReminderData) {
      // Bind positions 1 to 5 follow the column list in createQuery, so reordering one without the
      // other would store values in the wrong columns.
      statement.bindLong(1, entity.type.toLong())
      // A null from formatDateTime becomes SQL NULL, which the reads send back into parseDateTime
      // as null.
      val _tmp: String? = TypeConverters.formatDateTime(entity.dateTime)
      if (_tmp == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmp)
      }
      // Booleans are stored as 1 or 0, which the reads turn back by testing for non-zero.
      val _tmp_1: Int = if (entity.isActive) 1 else 0
      statement.bindLong(3, _tmp_1.toLong())
      val _tmp_2: Int = if (entity.isPersistent) 1 else 0
      statement.bindLong(4, _tmp_2.toLong())
      // A null from formatMap likewise becomes SQL NULL in reminder_meta.
      val _tmp_3: String? = TypeConverters.formatMap(entity.params)
      if (_tmp_3 == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmp_3)
      }
    }
  }

  public companion object {
    /**
     * Returns no converter classes; this class calls TypeConverters directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

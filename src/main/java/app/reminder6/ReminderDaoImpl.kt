/*
 * Implements ReminderDao against the `reminder` SQLite table through Room's connection API.
 * Inserts and updates share one insert adapter built in the constructor, whose INSERT OR REPLACE
 * statement binds five columns in a fixed order. Reads prepare a SELECT, resolve each column index
 * by name, then step through the rows, turning integers into Booleans and text into date and map
 * values through DateConverter. Suspending methods run through performSuspending, blocking ones
 * through performBlocking, and Single-returning ones hand their query to RxRoom so it runs on
 * subscription.
 */
package app.reminder6

import androidx.room.RxRoom
import com.gartavio.womancalendar.data.db.DateConverter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import kotlin.reflect.KClass
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import org.threeten.bp.LocalDateTime
import io.reactivex.Single
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION")
class ReminderDaoImpl(
  __db: RoomDatabase,
) : ReminderDao {
  /**
   * Database that every query runs against; it is handed to each perform call and to RxRoom, which
   * obtain the connection from it.
   */
  private val __db: RoomDatabase

  /**
   * One adapter reused by insert, insertAll and update, so the column order in its SQL and in bind
   * must stay in step.
   */
  private val __insertionAdapterOfReminderDbEntity: EntityInsertAdapter<ReminderDbEntity>
  init {
    this.__db = __db
    this.__insertionAdapterOfReminderDbEntity = object : EntityInsertAdapter<ReminderDbEntity>() {
      // Placeholders 1 to 5 follow this column list, and bind must fill them in exactly this
      // order; OR REPLACE means a row conflicting on a unique or primary key is deleted and the
      // new one written instead of the insert failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `reminder` (`reminder_type`,`remind_at`,`is_active`,`is_repeatable`,`reminder_meta`) VALUES (?,?,?,?,?)"

      // Fills the prepared statement with one entity's values before it is executed.
      protected override fun bind(statement: SQLiteStatement, entity: ReminderDbEntity) {
        statement.bindLong(1, entity.reminderType.toLong())
        // When the converter yields null the column is bound as SQL NULL, which the read paths
        // detect with isNull and pass back to the converter as null.
        val _tmp: LocalDateTime? = entity.remindAt
        val _tmp_1: String? = DateConverter.localDateTimeToString(_tmp)
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp_1)
        }
        // Booleans are stored as integers, true as 1 and false as 0.
        statement.bindLong(3, (if (entity.isActive) 1 else 0).toLong())
        statement.bindLong(4, (if (entity.isRepeatable) 1 else 0).toLong())
        // The meta map is serialised to text by DateConverter; null text is written as SQL NULL.
        val _tmp_2: String? = DateConverter.mapToString(entity.meta)
        if (_tmp_2 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_2)
        }
      }
    }
  }

  /**
   * Arguments are database, read-only false, in-transaction true, so the delete runs inside a
   * write transaction; on an empty table it changes nothing.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true,
      object : Function1<SQLiteConnection, Unit> {
    public override operator fun invoke(__connection: SQLiteConnection) {
      val _sql: String = "DELETE FROM reminder"
      // use closes the prepared statement even if step throws; one step executes the DELETE, which
      // yields no rows.
      __connection.prepare(_sql).use({ _stmt ->
        _stmt.step()
      })
    }
  })

  /**
   * Read-only and outside a transaction; an empty table gives an empty list.
   */
  public override suspend fun getAll(): List<ReminderDbEntity> = performSuspending(__db, true, false,
      object : Function1<SQLiteConnection, List<ReminderDbEntity>> {
    public override operator fun invoke(__connection: SQLiteConnection): List<ReminderDbEntity> {
      val _sql: String = "SELECT * FROM reminder"
      return __connection.prepare(_sql).use({ _stmt ->
        val _columnIndexOfReminderType: Int = getColumnIndexOrThrow(_stmt, "reminder_type")
        val _columnIndexOfRemindAt: Int = getColumnIndexOrThrow(_stmt, "remind_at")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfIsRepeatable: Int = getColumnIndexOrThrow(_stmt, "is_repeatable")
        val _columnIndexOfMeta: Int = getColumnIndexOrThrow(_stmt, "reminder_meta")
        val _result: MutableList<ReminderDbEntity> = mutableListOf<ReminderDbEntity>()
        // step returns true while a row is available, so the loop stops after the last row,
        // building one fresh entity per row.
        while (_stmt.step()) {
          val _item: ReminderDbEntity
          _item = ReminderDbEntity()
          // The 64-bit value is narrowed to Int; bind writes it from an Int, so the round trip
          // keeps it intact.
          _item.reminderType = _stmt.getLong(_columnIndexOfReminderType).toInt()
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfRemindAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfRemindAt)
          }
          _item.remindAt = DateConverter.stringToLocalDateTime(_tmp)
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          // Any nonzero value reads as true: stored 1 gives true, 0 gives false, and 2 would also
          // give true.
          _item.isActive = _tmp_1 != 0
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsRepeatable).toInt()
          _item.isRepeatable = _tmp_2 != 0
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfMeta)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfMeta)
          }
          // A NULL meta column passes null to mapFromString, and the converter decides what the
          // entity then holds.
          _item.meta = DateConverter.mapFromString(_tmp_3)
          _result.add(_item)
        }
        _result
      })
    }
  })

  /**
   * Blocks the calling thread inside a write transaction, so an exception for one entity rolls
   * back the whole batch; an empty list writes nothing.
   */
  public override fun insertAll(entities: List<ReminderDbEntity>): Unit = performBlocking(__db, false, true, object : Function1<SQLiteConnection, Unit> {
    public override operator fun invoke(_connection: SQLiteConnection) {
      __insertionAdapterOfReminderDbEntity.insert(_connection, entities)
    }
  })

  /**
   * Same write path as insertAll for one entity, also blocking until the write completes.
   */
  public override fun insert(reminderDbEntity: ReminderDbEntity): Unit = performBlocking(__db, false, true, object : Function1<SQLiteConnection, Unit> {
    public override operator fun invoke(_connection: SQLiteConnection) {
      __insertionAdapterOfReminderDbEntity.insert(_connection, reminderDbEntity)
    }
  })

  /**
   * Filters on is_active = 1, the value bind writes for true; row mapping matches getAll.
   */
  public override suspend fun getActive(): List<ReminderDbEntity> = performSuspending(__db, true, false,
      object : Function1<SQLiteConnection, List<ReminderDbEntity>> {
    public override operator fun invoke(__connection: SQLiteConnection): List<ReminderDbEntity> {
      val _sql: String = "SELECT * FROM reminder WHERE is_active = 1"
      return __connection.prepare(_sql).use({ _stmt ->
        val _columnIndexOfReminderType: Int = getColumnIndexOrThrow(_stmt, "reminder_type")
        val _columnIndexOfRemindAt: Int = getColumnIndexOrThrow(_stmt, "remind_at")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfIsRepeatable: Int = getColumnIndexOrThrow(_stmt, "is_repeatable")
        val _columnIndexOfMeta: Int = getColumnIndexOrThrow(_stmt, "reminder_meta")
        val _result: MutableList<ReminderDbEntity> = mutableListOf<ReminderDbEntity>()
        while (_stmt.step()) {
          val _item: ReminderDbEntity
          _item = ReminderDbEntity()
          _item.reminderType = _stmt.getLong(_columnIndexOfReminderType).toInt()
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfRemindAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfRemindAt)
          }
          _item.remindAt = DateConverter.stringToLocalDateTime(_tmp)
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _item.isActive = _tmp_1 != 0
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsRepeatable).toInt()
          _item.isRepeatable = _tmp_2 != 0
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfMeta)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfMeta)
          }
          _item.meta = DateConverter.mapFromString(_tmp_3)
          _result.add(_item)
        }
        _result
      })
    }
  })

  /**
   * Same query as getActive, but returned as a Single: the SQL runs when subscribed and each
   * subscription receives one list, not further updates after later table changes.
   */
  public override fun observeActive(): Single<List<ReminderDbEntity>> {
    val _sql: String = "SELECT * FROM reminder WHERE is_active = 1"
    return RxRoom.createSingle(__db, true, false, object : Function1<SQLiteConnection, List<ReminderDbEntity>> {
      public override operator fun invoke(__connection: SQLiteConnection): List<ReminderDbEntity> {
        return __connection.prepare(_sql).use({ _stmt ->
          val _columnIndexOfReminderType: Int = getColumnIndexOrThrow(_stmt, "reminder_type")
          val _columnIndexOfRemindAt: Int = getColumnIndexOrThrow(_stmt, "remind_at")
          val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
          val _columnIndexOfIsRepeatable: Int = getColumnIndexOrThrow(_stmt, "is_repeatable")
          val _columnIndexOfMeta: Int = getColumnIndexOrThrow(_stmt, "reminder_meta")
          val _result: MutableList<ReminderDbEntity> = mutableListOf<ReminderDbEntity>()
          while (_stmt.step()) {
            val _item: ReminderDbEntity
            _item = ReminderDbEntity()
            _item.reminderType = _stmt.getLong(_columnIndexOfReminderType).toInt()
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfRemindAt)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfRemindAt)
            }
            _item.remindAt = DateConverter.stringToLocalDateTime(_tmp)
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfIsActive).toInt()
            _item.isActive = _tmp_1 != 0
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfIsRepeatable).toInt()
            _item.isRepeatable = _tmp_2 != 0
            val _tmp_3: String?
            if (_stmt.isNull(_columnIndexOfMeta)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getText(_columnIndexOfMeta)
            }
            _item.meta = DateConverter.mapFromString(_tmp_3)
            _result.add(_item)
          }
          _result
        })
      }
    })
  }

  /**
   * Binds reminderType to the only placeholder and takes at most one step, so when several rows
   * share the type only the first is returned; no match gives null.
   */
  public override suspend fun getByType(reminderType: Int): ReminderDbEntity? = performSuspending(__db, true, false,
      object : Function1<SQLiteConnection, ReminderDbEntity?> {
    public override operator fun invoke(__connection: SQLiteConnection): ReminderDbEntity? {
      val _sql: String = "SELECT * FROM reminder WHERE reminder_type = ?"
      return __connection.prepare(_sql).use({ _stmt ->
        var _argIndex: Int = 1
        // Placeholder indexes are 1-based, as SQLite numbers them.
        _stmt.bindLong(_argIndex, reminderType.toLong())
        val _columnIndexOfReminderType: Int = getColumnIndexOrThrow(_stmt, "reminder_type")
        val _columnIndexOfRemindAt: Int = getColumnIndexOrThrow(_stmt, "remind_at")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfIsRepeatable: Int = getColumnIndexOrThrow(_stmt, "is_repeatable")
        val _columnIndexOfMeta: Int = getColumnIndexOrThrow(_stmt, "reminder_meta")
        val _result: ReminderDbEntity?
        if (_stmt.step()) {
          val _tmp: ReminderDbEntity
          _tmp = ReminderDbEntity()
          _tmp.reminderType = _stmt.getLong(_columnIndexOfReminderType).toInt()
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfRemindAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfRemindAt)
          }
          _tmp.remindAt = DateConverter.stringToLocalDateTime(_tmp_1)
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmp.isActive = _tmp_2 != 0
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsRepeatable).toInt()
          _tmp.isRepeatable = _tmp_3 != 0
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfMeta)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfMeta)
          }
          _tmp.meta = DateConverter.mapFromString(_tmp_4)
          _result = _tmp
        } else {
          _result = null
        }
        _result
      })
    }
  })

  /**
   * Same query and mapping as getByType inside a Single; when no row matches the lambda returns
   * null, which Room signals through the Single as an error instead of emitting a value.
   */
  public override fun get(reminderType: Int): Single<ReminderDbEntity> {
    val _sql: String = "SELECT * FROM reminder WHERE reminder_type = ?"
    return RxRoom.createSingle(__db, true, false, object : Function1<SQLiteConnection, ReminderDbEntity?> {
      public override operator fun invoke(__connection: SQLiteConnection): ReminderDbEntity? {
        return __connection.prepare(_sql).use({ _stmt ->
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, reminderType.toLong())
          val _columnIndexOfReminderType: Int = getColumnIndexOrThrow(_stmt, "reminder_type")
          val _columnIndexOfRemindAt: Int = getColumnIndexOrThrow(_stmt, "remind_at")
          val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
          val _columnIndexOfIsRepeatable: Int = getColumnIndexOrThrow(_stmt, "is_repeatable")
          val _columnIndexOfMeta: Int = getColumnIndexOrThrow(_stmt, "reminder_meta")
          val _result: ReminderDbEntity?
          if (_stmt.step()) {
            val _tmp: ReminderDbEntity
            _tmp = ReminderDbEntity()
            _tmp.reminderType = _stmt.getLong(_columnIndexOfReminderType).toInt()
            val _tmp_1: String?
            if (_stmt.isNull(_columnIndexOfRemindAt)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getText(_columnIndexOfRemindAt)
            }
            _tmp.remindAt = DateConverter.stringToLocalDateTime(_tmp_1)
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfIsActive).toInt()
            _tmp.isActive = _tmp_2 != 0
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfIsRepeatable).toInt()
            _tmp.isRepeatable = _tmp_3 != 0
            val _tmp_4: String?
            if (_stmt.isNull(_columnIndexOfMeta)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt.getText(_columnIndexOfMeta)
            }
            _tmp.meta = DateConverter.mapFromString(_tmp_4)
            _result = _tmp
          } else {
            _result = null
          }
          _result
        })
      }
    })
  }

  /**
   * Writes through the insert adapter inside a write transaction, so an entity without a matching
   * row is inserted, and one conflicting on a key replaces the stored row.
   */
  public override suspend fun update(reminderDbEntity: ReminderDbEntity): Unit = performSuspending(__db, false, true,
      object : Function1<SQLiteConnection, Unit> {
    public override operator fun invoke(__connection: SQLiteConnection) {
      __insertionAdapterOfReminderDbEntity.insert(__connection, reminderDbEntity)
    }
  })

  /**
   * The SQL text is built now from the list size, while values are bound when the Single is
   * subscribed. Example: [1, 4, 7] gives IN (?,?,?) with 1, 4 and 7 bound at indexes 1, 2 and 3.
   */
  public override fun getByTypes(reminderTypeList: List<Int>): Single<List<ReminderDbEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM reminder WHERE reminder_type IN (")
    val _inputSize: Int = reminderTypeList.size
    // Writes one comma-separated question mark per element; an empty list gives IN (), which
    // SQLite accepts and which matches no rows.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return RxRoom.createSingle(__db, true, false, object : Function1<SQLiteConnection, List<ReminderDbEntity>> {
      public override operator fun invoke(__connection: SQLiteConnection): List<ReminderDbEntity> {
        return __connection.prepare(_sql).use({ _stmt ->
          var _argIndex: Int = 1
          // Binds in list order, matching the placeholder count; a duplicated type binds the same
          // value twice but, under IN semantics, does not duplicate result rows.
          for (_item: Int in reminderTypeList) {
            _stmt.bindLong(_argIndex, _item.toLong())
            _argIndex++
          }
          val _columnIndexOfReminderType: Int = getColumnIndexOrThrow(_stmt, "reminder_type")
          val _columnIndexOfRemindAt: Int = getColumnIndexOrThrow(_stmt, "remind_at")
          val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
          val _columnIndexOfIsRepeatable: Int = getColumnIndexOrThrow(_stmt, "is_repeatable")
          val _columnIndexOfMeta: Int = getColumnIndexOrThrow(_stmt, "reminder_meta")
          val _result: MutableList<ReminderDbEntity> = mutableListOf<ReminderDbEntity>()
          while (_stmt.step()) {
            val _item_1: ReminderDbEntity
            _item_1 = ReminderDbEntity()
            _item_1.reminderType = _stmt.getLong(_columnIndexOfReminderType).toInt()
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfRemindAt)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfRemindAt)
            }
            _item_1.remindAt = DateConverter.stringToLocalDateTime(_tmp)
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfIsActive).toInt()
            _item_1.isActive = _tmp_1 != 0
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfIsRepeatable).toInt()
            _item_1.isRepeatable = _tmp_2 != 0
            val _tmp_3: String?
            if (_stmt.isNull(_columnIndexOfMeta)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getText(_columnIndexOfMeta)
            }
            _item_1.meta = DateConverter.mapFromString(_tmp_3)
            _result.add(_item_1)
          }
          _result
        })
      }
    })
  }

  public companion object {
    /**
     * Reports no converter classes for Room to supply; every conversion above calls DateConverter
     * directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

/*
 * Reads and writes rows of the weight table. Each method prepares one SQL statement on a
 * connection from the shared RoomDatabase, binds its parameters, steps through the rows and closes
 * the statement in a finally block. Writes run with the read-only flag off and inside a
 * transaction, and hand the entity to the insertion or deletion adapter built once in init. Reads
 * run read-only outside a transaction, either as suspend calls or as RxJava Single and Maybe
 * through RxRoom. Rows map to WeightDbEntity the same way everywhere, with measured_at carried as
 * DateConverter text, so range filters and ordering compare those strings.
 */
package app.weight

import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.gartavio.womancalendar.data.db.DateConverter
import io.reactivex.Maybe
import io.reactivex.Single
import kotlin.reflect.KClass
import org.threeten.bp.LocalDateTime

@Suppress("LocalVariableName", "CAST_NEVER_SUCCEEDS")
public class WeightDaoImpl(
    __db: RoomDatabase,
) : WeightDao {
    /**
     * The one database every operation runs against. The constructor parameter of the same name
     * shadows it, which is why init has to write this.__db.
     */
    private val __db: RoomDatabase

    /**
     * Created once and reused by all three insert methods; it supplies the INSERT OR REPLACE
     * statement and binds each entity into it.
     */
    private val __insertionAdapterOfWeightDbEntity: WeightInsertionAdapter

    /**
     * Reused by both delete methods; it removes rows by _id alone.
     */
    private val __deletionAdapterOfWeightDbEntity: WeightDeletionAdapter

    init {
        // Assigning here and not through the parameter list leaves the adapters without any link
        // to the database; each call passes them the connection instead.
        this.__db = __db
        __insertionAdapterOfWeightDbEntity = WeightInsertionAdapter()
        __deletionAdapterOfWeightDbEntity = WeightDeletionAdapter()
    }

    /**
     * Runs as a write inside a transaction. Because the adapter replaces on conflict, an entity
     * whose id is already stored overwrites that row, and an entity with id 0 gets a new key.
     */
    override suspend fun insertSuspend(weightDbEntity: WeightDbEntity) {
        return performSuspending(__db, false, true) { _connection ->
            __insertionAdapterOfWeightDbEntity.insert(_connection, weightDbEntity)
        }
    }

    /**
     * Same insert as insertSuspend, but it holds the calling thread until the write is done.
     */
    override fun insertBlocking(weightDbEntity: WeightDbEntity) {
        return performBlocking(__db, false, true) { _connection ->
            __insertionAdapterOfWeightDbEntity.insert(_connection, weightDbEntity)
        }
    }

    /**
     * The whole list goes in under one transaction, so an exception on any element undoes the
     * earlier ones; an empty list writes nothing.
     */
    override suspend fun insertAllSuspend(entities: List<WeightDbEntity>) {
        return performSuspending(__db, false, true) { _connection ->
            __insertionAdapterOfWeightDbEntity.insert(_connection, entities)
        }
    }

    /**
     * Matches by id only, so the entity's weight and date need not equal the stored ones; an id
     * with no row deletes nothing and raises no error.
     */
    override suspend fun deleteSuspend(weightDbEntity: WeightDbEntity) {
        return performSuspending(__db, false, true) { _connection ->
            __deletionAdapterOfWeightDbEntity.handle(_connection, weightDbEntity)
        }
    }

    /**
     * Blocking counterpart of deleteSuspend with the same id-only matching.
     */
    override fun deleteBlocking(weightDbEntity: WeightDbEntity) {
        return performBlocking(__db, false, true) { _connection ->
            __deletionAdapterOfWeightDbEntity.handle(_connection, weightDbEntity)
        }
    }

    /**
     * Clears every row. One step() runs the DELETE, and the finally block closes the statement
     * even when that step throws.
     */
    override suspend fun deleteAll() {
        return performSuspending(__db, false, true) { _connection ->
            val _sql: String = "DELETE FROM weight"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun loadLatest(): WeightDbEntity? {
        // DESC with LIMIT 1 keeps only the row with the greatest measured_at text; when several
        // rows share that value, the query does not say which one comes back.
        val _sql: String = "SELECT * FROM weight ORDER BY measured_at DESC LIMIT 1"
        // Read-only and outside a transaction, like every query method below.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column positions are looked up by name once before stepping, and a missing
                // column throws here instead of reading the wrong slot.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfWeightValue: Int = getColumnIndexOrThrow(_stmt, "weight_value")
                val _columnIndexOfMeasuredAt: Int = getColumnIndexOrThrow(_stmt, "measured_at")
                // Stays null when step() finds no row, which is how an empty table reaches the
                // caller.
                val _result: WeightDbEntity?
                if (_stmt.step()) {
                    _result = WeightDbEntity()
                    val _tmpId: Int
                    // Read as a long and narrowed with toInt(), which keeps only the low 32 bits.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    _result.id = _tmpId
                    val _tmpWeightValue: Float
                    // A value written by the insertion adapter round-trips exactly: 72.3f widened
                    // to a double and narrowed back gives 72.3f again.
                    _tmpWeightValue = _stmt.getDouble(_columnIndexOfWeightValue).toFloat()
                    _result.weightValue = _tmpWeightValue
                    val _tmpMeasuredAt: LocalDateTime
                    // A NULL column is passed on as null instead of being read with getText, so
                    // DateConverter alone decides what a missing date turns into before it lands
                    // in the non-null measuredAt.
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfMeasuredAt)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfMeasuredAt)
                    }
                    _tmpMeasuredAt = DateConverter.stringToLocalDateTime(_tmp)
                    _result.measuredAt = _tmpMeasuredAt
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun loadLatestInRange(dateStart: LocalDateTime, dateEnd: LocalDateTime): WeightDbEntity? {
        // Both bounds are inclusive and compared as DateConverter text, so the filter follows time
        // order only as far as that text sorts by time. A start and an end equal to the same
        // instant match just the rows stored with exactly that string.
        val _sql: String = "SELECT * FROM weight WHERE measured_at >=? AND measured_at<= ? ORDER BY measured_at DESC LIMIT 1"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Parameters bind by 1-based position in the order the two ? appear: 1 takes
                // dateStart, 2 takes dateEnd.
                var _argIndex: Int = 1
                val _tmp: String? = DateConverter.localDateTimeToString(dateStart)
                // A bound that converts to null binds SQL NULL. No comparison with NULL is true,
                // so no row passes and the method returns null.
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                _argIndex = 2
                val _tmp_1: String? = DateConverter.localDateTimeToString(dateEnd)
                if (_tmp_1 == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp_1)
                }
                // Columns are resolved after binding and before the first step; the row mapping
                // below is the same as in loadLatest.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfWeightValue: Int = getColumnIndexOrThrow(_stmt, "weight_value")
                val _columnIndexOfMeasuredAt: Int = getColumnIndexOrThrow(_stmt, "measured_at")
                val _result: WeightDbEntity?
                if (_stmt.step()) {
                    _result = WeightDbEntity()
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    _result.id = _tmpId
                    val _tmpWeightValue: Float
                    _tmpWeightValue = _stmt.getDouble(_columnIndexOfWeightValue).toFloat()
                    _result.weightValue = _tmpWeightValue
                    val _tmpMeasuredAt: LocalDateTime
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfMeasuredAt)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfMeasuredAt)
                    }
                    _tmpMeasuredAt = DateConverter.stringToLocalDateTime(_tmp_2)
                    _result.measuredAt = _tmpMeasuredAt
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun loadAll(): List<WeightDbEntity> {
        // Every row, newest first by measured_at text; an empty table gives an empty list, never
        // null.
        val _sql: String = "SELECT * FROM weight ORDER BY measured_at DESC"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfWeightValue: Int = getColumnIndexOrThrow(_stmt, "weight_value")
                val _columnIndexOfMeasuredAt: Int = getColumnIndexOrThrow(_stmt, "measured_at")
                val _result: MutableList<WeightDbEntity> = mutableListOf<WeightDbEntity>()
                // Each step builds a fresh WeightDbEntity, so no instance is shared between list
                // slots.
                while (_stmt.step()) {
                    val _item: WeightDbEntity
                    _item = WeightDbEntity()
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    _item.id = _tmpId
                    val _tmpWeightValue: Float
                    _tmpWeightValue = _stmt.getDouble(_columnIndexOfWeightValue).toFloat()
                    _item.weightValue = _tmpWeightValue
                    val _tmpMeasuredAt: LocalDateTime
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfMeasuredAt)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfMeasuredAt)
                    }
                    _tmpMeasuredAt = DateConverter.stringToLocalDateTime(_tmp)
                    _item.measuredAt = _tmpMeasuredAt
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getAll(): Single<List<WeightDbEntity>> {
        // Same query and mapping as loadAll. The read is deferred until a subscriber arrives, and
        // each subscription runs the query again.
        val _sql: String = "SELECT * FROM weight ORDER BY measured_at DESC"
        return RxRoom.createSingle(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfWeightValue: Int = getColumnIndexOrThrow(_stmt, "weight_value")
                val _columnIndexOfMeasuredAt: Int = getColumnIndexOrThrow(_stmt, "measured_at")
                val _result: MutableList<WeightDbEntity> = mutableListOf<WeightDbEntity>()
                while (_stmt.step()) {
                    val _item: WeightDbEntity
                    _item = WeightDbEntity()
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    _item.id = _tmpId
                    val _tmpWeightValue: Float
                    _tmpWeightValue = _stmt.getDouble(_columnIndexOfWeightValue).toFloat()
                    _item.weightValue = _tmpWeightValue
                    val _tmpMeasuredAt: LocalDateTime
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfMeasuredAt)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfMeasuredAt)
                    }
                    _tmpMeasuredAt = DateConverter.stringToLocalDateTime(_tmp)
                    _item.measuredAt = _tmpMeasuredAt
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun get(id: Int): Single<WeightDbEntity> {
        // Looks up one row by primary key. When no row has that id the lambda yields null, which a
        // Single cannot carry as a value, so subscribers get an error instead.
        val _sql: String = "SELECT * FROM weight WHERE _id = ?"
        return RxRoom.createSingle(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The Int id widens to a long for binding, so every Int value binds unchanged.
                _stmt.bindLong(_argIndex, id.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfWeightValue: Int = getColumnIndexOrThrow(_stmt, "weight_value")
                val _columnIndexOfMeasuredAt: Int = getColumnIndexOrThrow(_stmt, "measured_at")
                val _result: WeightDbEntity?
                if (_stmt.step()) {
                    _result = WeightDbEntity()
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    _result.id = _tmpId
                    val _tmpWeightValue: Float
                    _tmpWeightValue = _stmt.getDouble(_columnIndexOfWeightValue).toFloat()
                    _result.weightValue = _tmpWeightValue
                    val _tmpMeasuredAt: LocalDateTime
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfMeasuredAt)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfMeasuredAt)
                    }
                    _tmpMeasuredAt = DateConverter.stringToLocalDateTime(_tmp)
                    _result.measuredAt = _tmpMeasuredAt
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
     * Despite the name, this returns a Maybe. Each subscription gets at most one value (none
     * when the table is empty) and nothing more when the table changes later.
     */
    public override fun observeLatest(): Maybe<WeightDbEntity> {
        val _sql: String = "SELECT * FROM weight ORDER BY measured_at DESC LIMIT 1"
        // Same query and row mapping as loadLatest; unlike get, a null result completes the Maybe
        // instead of failing it.
        return RxRoom.createMaybe(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfWeightValue: Int = getColumnIndexOrThrow(_stmt, "weight_value")
                val _columnIndexOfMeasuredAt: Int = getColumnIndexOrThrow(_stmt, "measured_at")
                val _result: WeightDbEntity?
                if (_stmt.step()) {
                    _result = WeightDbEntity()
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    _result.id = _tmpId
                    val _tmpWeightValue: Float
                    _tmpWeightValue = _stmt.getDouble(_columnIndexOfWeightValue).toFloat()
                    _result.weightValue = _tmpWeightValue
                    val _tmpMeasuredAt: LocalDateTime
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfMeasuredAt)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfMeasuredAt)
                    }
                    _tmpMeasuredAt = DateConverter.stringToLocalDateTime(_tmp)
                    _result.measuredAt = _tmpMeasuredAt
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
     * Same query and NULL-bound behaviour as loadLatestInRange, delivered as a Maybe.
     */
    public override fun observeLatestInRange(dateStart: LocalDateTime, dateEnd: LocalDateTime): Maybe<WeightDbEntity> {
        val _sql: String = "SELECT * FROM weight WHERE measured_at >=? AND measured_at<= ? ORDER BY measured_at DESC LIMIT 1"
        return RxRoom.createMaybe(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmp: String? = DateConverter.localDateTimeToString(dateStart)
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                _argIndex = 2
                val _tmp_1: String? = DateConverter.localDateTimeToString(dateEnd)
                if (_tmp_1 == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp_1)
                }
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfWeightValue: Int = getColumnIndexOrThrow(_stmt, "weight_value")
                val _columnIndexOfMeasuredAt: Int = getColumnIndexOrThrow(_stmt, "measured_at")
                val _result: WeightDbEntity?
                if (_stmt.step()) {
                    _result = WeightDbEntity()
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    _result.id = _tmpId
                    val _tmpWeightValue: Float
                    _tmpWeightValue = _stmt.getDouble(_columnIndexOfWeightValue).toFloat()
                    _result.weightValue = _tmpWeightValue
                    val _tmpMeasuredAt: LocalDateTime
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfMeasuredAt)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfMeasuredAt)
                    }
                    _tmpMeasuredAt = DateConverter.stringToLocalDateTime(_tmp_2)
                    _result.measuredAt = _tmpMeasuredAt
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun loadMeasuredDates(): List<LocalDateTime> {
        // GROUP BY collapses rows sharing one measured_at string, so two entries stored at the
        // same instant yield a single date, and the list carries no ids or weights.
        val _sql: String = "SELECT measured_at FROM weight GROUP BY measured_at"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: MutableList<LocalDateTime> = mutableListOf<LocalDateTime>()
                while (_stmt.step()) {
                    // Read from column 0 by position, because the query selects measured_at alone.
                    val _item: LocalDateTime
                    val _tmp: String?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(0)
                    }
                    _item = DateConverter.stringToLocalDateTime(_tmp)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun loadInRange(dateStart: LocalDateTime, dateEnd: LocalDateTime): List<WeightDbEntity> {
        // Every row between the inclusive bounds, newest first. A bound that converts to null
        // binds NULL and yields an empty list.
        val _sql: String = "SELECT * FROM weight WHERE measured_at >=? AND measured_at<= ? ORDER BY measured_at DESC"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmp: String? = DateConverter.localDateTimeToString(dateStart)
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                _argIndex = 2
                val _tmp_1: String? = DateConverter.localDateTimeToString(dateEnd)
                if (_tmp_1 == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp_1)
                }
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfWeightValue: Int = getColumnIndexOrThrow(_stmt, "weight_value")
                val _columnIndexOfMeasuredAt: Int = getColumnIndexOrThrow(_stmt, "measured_at")
                val _result: MutableList<WeightDbEntity> = mutableListOf<WeightDbEntity>()
                while (_stmt.step()) {
                    val _item: WeightDbEntity
                    _item = WeightDbEntity()
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    _item.id = _tmpId
                    val _tmpWeightValue: Float
                    _tmpWeightValue = _stmt.getDouble(_columnIndexOfWeightValue).toFloat()
                    _item.weightValue = _tmpWeightValue
                    val _tmpMeasuredAt: LocalDateTime
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfMeasuredAt)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfMeasuredAt)
                    }
                    _tmpMeasuredAt = DateConverter.stringToLocalDateTime(_tmp_2)
                    _item.measuredAt = _tmpMeasuredAt
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun countInRangeSuspend(dateStart: LocalDateTime, dateEnd: LocalDateTime): Int {
        // COUNT(_id) skips NULL ids, but as the primary key _id is always set, so this equals the
        // number of rows in range.
        val _sql: String = "SELECT COUNT(_id) FROM weight WHERE measured_at >=? AND measured_at<= ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmp: String? = DateConverter.localDateTimeToString(dateStart)
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                _argIndex = 2
                val _tmp_1: String? = DateConverter.localDateTimeToString(dateEnd)
                if (_tmp_1 == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp_1)
                }
                val _result: Int
                // An aggregate with no GROUP BY returns exactly one row, so step() succeeds and an
                // empty range reads as 0 from the row; the else branch gives the same 0 if no row
                // came back.
                if (_stmt.step()) {
                    val _tmp_2: Int
                    // The count arrives as a long and is narrowed to Int.
                    _tmp_2 = _stmt.getLong(0).toInt()
                    _result = _tmp_2
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Gives an empty list of KClass values; nothing in this class reads it.
         */
        public fun getEmptyList(): List<KClass<*>> = emptyList()
    }
}

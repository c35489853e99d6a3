/*
 * Stores basal temperature readings in the basal_temperature table and reads them back as
 * BasalTemperatureDbEntity objects. Writes go through two adapters: inserts replace a row with the
 * same _id, and deletes match by _id alone. Every write runs in a transaction, as a blocking or a
 * suspend call; reads run read-only outside one and return suspend results or RxJava Singles.
 * measured_at is stored as text from DateConverter, so ordering and range filters compare those
 * strings, and each read maps rows back field by field through the same converter.
 */
package app.basal.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.gartavio.womancalendar.data.db.DateConverter
import io.reactivex.Single
import org.threeten.bp.LocalDateTime
import kotlin.reflect.KClass

/**
 * Insert with replace on conflict. nullif turns a rowId of 0 into NULL, so SQLite picks a fresh
 * _id. Example: rowId 0 adds a new row, while rowId 5 overwrites the row whose _id is 5 or adds it
 * if absent.
 */
private class BasalTemperatureInsertAdapter : EntityInsertAdapter<BasalTemperatureDbEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `basal_temperature` (`_id`,`basal_temperature_value`,`measured_at`) VALUES (nullif(?, 0),?,?)"

    /**
     * Parameter 1 is _id, where 0 means a new row; 2 is the value as a double; 3 is the
     * measured_at text.
     */
    override fun bind(statement: SQLiteStatement, entity: BasalTemperatureDbEntity) {
        statement.bindLong(1, entity.rowId.toLong())
        statement.bindDouble(2, entity.basalTemperatureValue.toDouble())
        // When the converter gives no text, measured_at is stored as NULL.
        val _tmp = DateConverter.localDateTimeToString(entity.measuredAt)
        if (_tmp == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmp)
        }
    }
}

/**
 * Only _id is bound, so a delete removes whichever row has that id regardless of the entity's
 * other fields; an id with no row deletes nothing.
 */
private class BasalTemperatureDeleteAdapter : EntityDeleteOrUpdateAdapter<BasalTemperatureDbEntity>() {
    override fun createQuery(): String = "DELETE FROM `basal_temperature` WHERE `_id` = ?"

    override fun bind(statement: SQLiteStatement, entity: BasalTemperatureDbEntity) {
        statement.bindLong(1, entity.rowId.toLong())
    }
}

class BasalTemperatureDaoImpl(
    __db: RoomDatabase,
) : BasalTemperatureDbDao {
    private val database: RoomDatabase = __db
    /**
     * The adapters are made once and reused for every call of this DAO.
     */
    private val insertionAdapter = BasalTemperatureInsertAdapter()
    private val deletionAdapter = BasalTemperatureDeleteAdapter()

    /**
     * The flags ask for a writable connection inside a transaction, and the blocking form holds
     * the caller until the insert is done.
     */
    override fun insert(basalTemperatureDbEntity: BasalTemperatureDbEntity): Unit =
        performBlocking(database, false, true) { _connection ->
            insertionAdapter.insert(_connection, basalTemperatureDbEntity)
        }

    /**
     * Suspend form of insert: same statement and transaction, suspending instead of blocking.
     */
    override suspend fun insertSuspend(basalTemperatureDbEntity: BasalTemperatureDbEntity): Unit =
        performSuspending(database, false, true) { _connection ->
            insertionAdapter.insert(_connection, basalTemperatureDbEntity)
        }

    /**
     * All entities go in one transaction, so the rows share its outcome; an empty list writes
     * nothing.
     */
    override suspend fun insertAll(entities: List<BasalTemperatureDbEntity>): Unit =
        performSuspending(database, false, true) { _connection ->
            insertionAdapter.insert(_connection, entities)
        }

    /**
     * Blocking delete inside a write transaction, holding the calling thread until it finishes.
     */
    override fun delete(basalTemperatureDbEntity: BasalTemperatureDbEntity): Unit =
        performBlocking(database, false, true) { _connection ->
            deletionAdapter.handle(_connection, basalTemperatureDbEntity)
        }

    /**
     * Suspend form of delete with the same statement.
     */
    override suspend fun deleteSuspend(basalTemperatureDbEntity: BasalTemperatureDbEntity): Unit =
        performSuspending(database, false, true) { _connection ->
            deletionAdapter.handle(_connection, basalTemperatureDbEntity)
        }

    /**
     * DELETE without WHERE removes every row. One step runs it, and the finally closes the
     * statement even when the step throws.
     */
    override suspend fun deleteAll(): Unit =
        performSuspending(database, false, true) { _connection ->
            val _sql = "DELETE FROM basal_temperature"
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

    /**
     * Read-only, outside a transaction. Column positions are looked up by name once and throw if a
     * column is missing. Rows come in descending order of the stored measured_at text, and an
     * empty table gives an empty list.
     */
    override fun getAll(): Single<List<BasalTemperatureDbEntity>> =
        RxRoom.createSingle(database, true, false) { _connection ->
            val _sql = "SELECT * FROM basal_temperature ORDER BY measured_at DESC"
            val _stmt = _connection.prepare(_sql)
            try {
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfMeasure = getColumnIndexOrThrow(_stmt, "basal_temperature_value")
                val _columnIndexOfBasalTemperatureTypeId =
                    getColumnIndexOrThrow(_stmt, "measured_at")
                // Rows are collected in the order step returns them, which the ORDER BY sets.
                val _result = ArrayList<BasalTemperatureDbEntity>()
                while (_stmt.step()) {
                    val _item: BasalTemperatureDbEntity =
                        BasalTemperatureDbEntity().apply {
                            // _id is read as a Long and narrowed to Int, so ids beyond
                            // Int.MAX_VALUE would wrap; the value column is read as a Double and
                            // narrowed to Float.
                            rowId = _stmt.getLong(_columnIndexOfId).toInt()
                            basalTemperatureValue = _stmt.getDouble(_columnIndexOfMeasure).toFloat()
                            // A NULL measured_at is passed to the converter as null rather than
                            // read as text.
                            val _tmpDateTime: String?
                            if (_stmt.isNull(_columnIndexOfBasalTemperatureTypeId)) {
                                _tmpDateTime = null
                            } else {
                                _tmpDateTime = _stmt.getText(_columnIndexOfBasalTemperatureTypeId)
                            }
                            measuredAt = DateConverter.stringToLocalDateTime(_tmpDateTime)
                        }
                    _result.add(_item)
                }
                // The list is returned from try, and finally still closes the statement on both
                // success and failure.
                _result
            } finally {
                _stmt.close()
            }
        }

    /**
     * Binds id to the single parameter; with no matching row, the block yields null instead of an
     * entity.
     */
    override fun get(id: Int): Single<BasalTemperatureDbEntity> =
        RxRoom.createSingle(database, true, false) { _connection ->
            val _sql = "SELECT * FROM basal_temperature WHERE _id = ?"
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, id.toLong())
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfMeasure = getColumnIndexOrThrow(_stmt, "basal_temperature_value")
                val _columnIndexOfBasalTemperatureTypeId =
                    getColumnIndexOrThrow(_stmt, "measured_at")
                val _result: BasalTemperatureDbEntity?
                if (_stmt.step()) {
                    _result =
                        BasalTemperatureDbEntity().apply {
                            rowId = _stmt.getLong(_columnIndexOfId).toInt()
                            basalTemperatureValue = _stmt.getDouble(_columnIndexOfMeasure).toFloat()
                            val _tmpDateTime: String?
                            if (_stmt.isNull(_columnIndexOfBasalTemperatureTypeId)) {
                                _tmpDateTime = null
                            } else {
                                _tmpDateTime = _stmt.getText(_columnIndexOfBasalTemperatureTypeId)
                            }
                            measuredAt = DateConverter.stringToLocalDateTime(_tmpDateTime)
                        }
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    /**
     * Returns the reading with the greatest measured_at text within start and end, both inclusive,
     * or null when none falls inside. If the converter gives null, NULL is bound, and a comparison
     * with NULL is never true in SQL, so then no row matches.
     */
    override suspend fun getFirstInRange(
        dateStart: LocalDateTime,
        dateEnd: LocalDateTime,
    ): BasalTemperatureDbEntity? =
        performSuspending(database, true, false) { _connection ->
            val _sql =
                "SELECT * FROM basal_temperature WHERE measured_at >=? AND measured_at<= ? ORDER BY measured_at DESC LIMIT 1"
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                // Both bounds go through the same converter as the stored values, so the SQL
                // comparison is string against string.
                val _tmp = DateConverter.localDateTimeToString(dateStart)
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                _argIndex = 2
                val _tmp_1 = DateConverter.localDateTimeToString(dateEnd)
                if (_tmp_1 == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp_1)
                }
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfMeasure = getColumnIndexOrThrow(_stmt, "basal_temperature_value")
                val _columnIndexOfBasalTemperatureTypeId =
                    getColumnIndexOrThrow(_stmt, "measured_at")
                val _result: BasalTemperatureDbEntity?
                if (_stmt.step()) {
                    _result =
                        BasalTemperatureDbEntity().apply {
                            rowId = _stmt.getLong(_columnIndexOfId).toInt()
                            basalTemperatureValue = _stmt.getDouble(_columnIndexOfMeasure).toFloat()
                            val _tmpDateTime: String?
                            if (_stmt.isNull(_columnIndexOfBasalTemperatureTypeId)) {
                                _tmpDateTime = null
                            } else {
                                _tmpDateTime = _stmt.getText(_columnIndexOfBasalTemperatureTypeId)
                            }
                            measuredAt = DateConverter.stringToLocalDateTime(_tmpDateTime)
                        }
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    /**
     * Same range filter as getFirstInRange without the limit, so every reading in range comes back
     * in descending measured_at order; an empty range gives an empty list.
     */
    override suspend fun getListInRange(
        dateStart: LocalDateTime,
        dateEnd: LocalDateTime,
    ): List<BasalTemperatureDbEntity> =
        performSuspending(database, true, false) { _connection ->
            val _sql =
                "SELECT * FROM basal_temperature WHERE measured_at >=? AND measured_at<= ? ORDER BY measured_at DESC"
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                val _tmp = DateConverter.localDateTimeToString(dateStart)
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                _argIndex = 2
                val _tmp_1 = DateConverter.localDateTimeToString(dateEnd)
                if (_tmp_1 == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp_1)
                }
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfMeasure = getColumnIndexOrThrow(_stmt, "basal_temperature_value")
                val _columnIndexOfBasalTemperatureTypeId =
                    getColumnIndexOrThrow(_stmt, "measured_at")
                // Every row in range is mapped the same way as in getAll.
                val _result = ArrayList<BasalTemperatureDbEntity>()
                while (_stmt.step()) {
                    val _item: BasalTemperatureDbEntity =
                        BasalTemperatureDbEntity().apply {
                            rowId = _stmt.getLong(_columnIndexOfId).toInt()
                            basalTemperatureValue = _stmt.getDouble(_columnIndexOfMeasure).toFloat()
                            val _tmpDateTime: String?
                            if (_stmt.isNull(_columnIndexOfBasalTemperatureTypeId)) {
                                _tmpDateTime = null
                            } else {
                                _tmpDateTime = _stmt.getText(_columnIndexOfBasalTemperatureTypeId)
                            }
                            measuredAt = DateConverter.stringToLocalDateTime(_tmpDateTime)
                        }
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    /**
     * Same query and null rule as getFirstInRange, but delivered as a Single built through RxRoom.
     */
    override fun getLatestInRange(
        dateStart: LocalDateTime,
        dateEnd: LocalDateTime,
    ): Single<BasalTemperatureDbEntity> =
        RxRoom.createSingle(database, true, false) { _connection ->
            val _sql =
                "SELECT * FROM basal_temperature WHERE measured_at >=? AND measured_at<= ? ORDER BY measured_at DESC LIMIT 1"
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                val _tmp = DateConverter.localDateTimeToString(dateStart)
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                _argIndex = 2
                val _tmp_1 = DateConverter.localDateTimeToString(dateEnd)
                if (_tmp_1 == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp_1)
                }
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfMeasure = getColumnIndexOrThrow(_stmt, "basal_temperature_value")
                val _columnIndexOfBasalTemperatureTypeId =
                    getColumnIndexOrThrow(_stmt, "measured_at")
                val _result: BasalTemperatureDbEntity?
                if (_stmt.step()) {
                    _result =
                        BasalTemperatureDbEntity().apply {
                            rowId = _stmt.getLong(_columnIndexOfId).toInt()
                            basalTemperatureValue = _stmt.getDouble(_columnIndexOfMeasure).toFloat()
                            val _tmpDateTime: String?
                            if (_stmt.isNull(_columnIndexOfBasalTemperatureTypeId)) {
                                _tmpDateTime = null
                            } else {
                                _tmpDateTime = _stmt.getText(_columnIndexOfBasalTemperatureTypeId)
                            }
                            measuredAt = DateConverter.stringToLocalDateTime(_tmpDateTime)
                        }
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    /**
     * GROUP BY yields one row per distinct measured_at text, so readings with the same stored time
     * give one date. Example: rows stored at times A, A and B return two dates. No ORDER BY is
     * given, so this query does not fix the order of the list.
     */
    override suspend fun getMeasuredDates(): List<LocalDateTime> =
        performSuspending(database, true, false) { _connection ->
            val _sql =
                "SELECT measured_at FROM basal_temperature GROUP BY measured_at"
            val _stmt = _connection.prepare(_sql)
            try {
                val _result = ArrayList<LocalDateTime>()
                while (_stmt.step()) {
                    val _item: LocalDateTime
                    // The query selects only measured_at, so it is read from column 0.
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

    /**
     * Same rows and order as getAll, as a suspend call that fills each entity's fields directly.
     */
    override suspend fun getAllOrdered(): List<BasalTemperatureDbEntity> =
        performSuspending(database, true, false) { _connection ->
            val _sql =
                "SELECT * FROM basal_temperature ORDER BY measured_at DESC"
            val _stmt = _connection.prepare(_sql)
            try {
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfMeasure = getColumnIndexOrThrow(_stmt, "basal_temperature_value")
                val _columnIndexOfBasalTemperatureTypeId =
                    getColumnIndexOrThrow(_stmt, "measured_at")
                val _result = ArrayList<BasalTemperatureDbEntity>()
                while (_stmt.step()) {
                    val _item: BasalTemperatureDbEntity =
                        BasalTemperatureDbEntity()
                    // Fields are set on the new entity one by one instead of inside apply; the
                    // mapping is the same as elsewhere.
                    _item.rowId = _stmt.getLong(_columnIndexOfId).toInt()
                    _item.basalTemperatureValue = _stmt.getDouble(_columnIndexOfMeasure).toFloat()
                    val _tmpDateTime: String?
                    if (_stmt.isNull(_columnIndexOfBasalTemperatureTypeId)) {
                        _tmpDateTime = null
                    } else {
                        _tmpDateTime = _stmt.getText(_columnIndexOfBasalTemperatureTypeId)
                    }
                    _item.measuredAt = DateConverter.stringToLocalDateTime(_tmpDateTime)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    /**
     * Newest reading in the whole table by the stored measured_at text; an empty table leaves the
     * block with null.
     */
    override fun getLatest(): Single<BasalTemperatureDbEntity> =
        RxRoom.createSingle(database, true, false) { _connection ->
            val _sql =
                "SELECT * FROM basal_temperature ORDER BY measured_at DESC LIMIT 1"
            val _stmt = _connection.prepare(_sql)
            try {
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfMeasure = getColumnIndexOrThrow(_stmt, "basal_temperature_value")
                val _columnIndexOfBasalTemperatureTypeId =
                    getColumnIndexOrThrow(_stmt, "measured_at")
                val _result: BasalTemperatureDbEntity?
                if (_stmt.step()) {
                    _result =
                        BasalTemperatureDbEntity().apply {
                            rowId = _stmt.getLong(_columnIndexOfId).toInt()
                            basalTemperatureValue = _stmt.getDouble(_columnIndexOfMeasure).toFloat()
                            val _tmpDateTime: String?
                            if (_stmt.isNull(_columnIndexOfBasalTemperatureTypeId)) {
                                _tmpDateTime = null
                            } else {
                                _tmpDateTime = _stmt.getText(_columnIndexOfBasalTemperatureTypeId)
                            }
                            measuredAt = DateConverter.stringToLocalDateTime(_tmpDateTime)
                        }
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    /**
     * Counts readings whose measured_at lies between start and end, both inclusive, so a reading
     * stored exactly at either bound is counted. COUNT always returns one row, and the 0 branch is
     * only the fallback if step finds none. A null bound matches nothing and gives 0.
     */
    override suspend fun countInRange(
        dateStart: LocalDateTime,
        dateEnd: LocalDateTime,
    ): Int =
        performSuspending(database, true, false) { _connection ->
            val _sql =
                "SELECT COUNT(_id) FROM basal_temperature WHERE measured_at >=? AND measured_at<= ?"
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                val _tmp = DateConverter.localDateTimeToString(dateStart)
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                _argIndex = 2
                val _tmp_1 = DateConverter.localDateTimeToString(dateEnd)
                if (_tmp_1 == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp_1)
                }
                val _result: Int
                if (_stmt.step()) {
                    val _tmp_2: Int
                    // COUNT is read as a Long and narrowed to Int.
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

    companion object {
        /**
         * Returns an empty list, so this DAO declares no required classes.
         */
        fun requiredClasses(): List<KClass<*>> = emptyList()
    }
}

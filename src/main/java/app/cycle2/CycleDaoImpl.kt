/*
 * Carries out each CycleDao query against the Room database by preparing SQLite statements on a
 * connection that performSuspending or performBlocking supplies. Read methods bind their date
 * arguments as text through DateConverter and look up result columns by name. They then turn each
 * row into a CycleEntity by running period_start, period_end and intensity_raw back through the
 * same converter. Writes go through the two entity adapters held in fields, or through a raw
 * DELETE, and run with the transaction flag set, while reads run read-only without a transaction.
 * Each statement is closed in a finally block once its rows are read.
 */
package app.cycle2

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.cycle3.IntegerList
import com.gartavio.womancalendar.data.db.DateConverter
import kotlin.reflect.KClass
import org.threeten.bp.LocalDate

/**
 * Each call gets its own connection and statement from database, and the only fields are the two
 * adapters, which are created once per instance.
 */
class CycleDaoImpl(private val database: RoomDatabase) : CycleDao {

    /**
     * Builds and binds the INSERT OR REPLACE statement that insertAll runs once for each list
     * element.
     */
    private val insertionAdapter: EntityInsertAdapter<CycleEntity> = CycleInsertAdapter()

    /**
     * Builds the delete-by-_id statement used by delete, which binds only the entity's id.
     */
    private val deletionAdapter: EntityDeleteOrUpdateAdapter<CycleEntity> = CycleDeleteAdapter()

    /**
     * With inTransaction set, the whole list is written in one transaction, so a failure part way
     * through leaves none of it stored. An empty list writes nothing, and a row whose _id already
     * exists is replaced.
     */
    public override suspend fun insertAll(list: List<CycleEntity>): Unit = performSuspending(
        db = database,
        isReadOnly = false,
        inTransaction = true,
        block = {
            insertionAdapter.insert(it, list)
        },
    )

    /**
     * Returns cycles whose period_start lies between dateStart and dateEnd inclusive, newest
     * first. The comparison runs on the stored converter text, so the range and the order follow
     * calendar order only as far as that text sorts the same way.
     */
    public override suspend fun getBetweenDesc(dateStart: LocalDate, dateEnd: LocalDate): List<CycleEntity> =
        performSuspending(
            db = database,
            isReadOnly = true,
            inTransaction = false,
            block = { _connection ->
                val _sql: String =
                    "SELECT * FROM cycles WHERE period_start >=? AND period_start<= ? ORDER BY period_start DESC"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // Placeholders are numbered from 1, in the order they appear in the SQL.
                    var _argIndex: Int = 1
                    val _tmp: String? = DateConverter.localDateToString(dateStart)
                    // If the converter returns null, the statement binds SQL NULL. A comparison
                    // with NULL is never true, so the query then returns no rows.
                    if (_tmp == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmp)
                    }
                    _argIndex = 2
                    val _tmp_1: String? = DateConverter.localDateToString(dateEnd)
                    if (_tmp_1 == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmp_1)
                    }
                    // Columns are resolved by name once, before stepping. A missing column throws
                    // here, before any row is read, and the finally block still closes the
                    // statement.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfPeriodStart: Int = getColumnIndexOrThrow(_stmt, "period_start")
                    val _columnIndexOfPeriodEnd: Int = getColumnIndexOrThrow(_stmt, "period_end")
                    val _columnIndexOfIntensity: Int = getColumnIndexOrThrow(_stmt, "intensity_raw")
                    val _result: MutableList<CycleEntity> = mutableListOf()
                    // step returns false after the last row, so an empty range gives an empty
                    // list.
                    while (_stmt.step()) {
                        val _item: CycleEntity
                        val _tmpId: Int
                        // _id is read as a 64-bit integer and narrowed to the entity's Int.
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpPeriodStart: LocalDate
                        // A NULL column is passed to the converter as null rather than read as
                        // text.
                        val _tmp_2: String?
                        if (_stmt.isNull(_columnIndexOfPeriodStart)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfPeriodStart)
                        }
                        _tmpPeriodStart = DateConverter.stringToLocalDate(_tmp_2)
                        val _tmpPeriodEnd: LocalDate
                        val _tmp_3: String?
                        if (_stmt.isNull(_columnIndexOfPeriodEnd)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getText(_columnIndexOfPeriodEnd)
                        }
                        _tmpPeriodEnd = DateConverter.stringToLocalDate(_tmp_3)
                        val _tmpIntensity: IntegerList
                        val _tmp_4: String?
                        if (_stmt.isNull(_columnIndexOfIntensity)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _stmt.getText(_columnIndexOfIntensity)
                        }
                        // intensity_raw is decoded into an IntegerList by the same converter class
                        // that encodes it on insert.
                        _tmpIntensity = DateConverter.fromString(_tmp_4)
                        // The fields are set after construction, so CycleEntity needs a
                        // no-argument constructor and settable properties.
                        _item = CycleEntity().apply {
                            id = _tmpId
                            periodStart = _tmpPeriodStart
                            periodEnd = _tmpPeriodEnd
                            intensity = _tmpIntensity
                        }
                        _result.add(_item)
                    }
                    _result
                } finally {
                    // Runs on a normal return and also when binding, resolving a column or
                    // converting a value throws.
                    _stmt.close()
                }
            },
        )

    /**
     * Deletes the row whose _id equals the entity's id. Other fields are ignored, and an id with
     * no matching row deletes nothing.
     */
    public override suspend fun delete(cycleDbEntity: CycleEntity): Unit = performSuspending(
        db = database,
        isReadOnly = false,
        inTransaction = true,
        block = {
            deletionAdapter.handle(it, cycleDbEntity)
        },
    )

    /**
     * Returns one page, newest first: offset rows are skipped, then at most limit rows are
     * returned, so limit 10 with offset 20 gives the 21st to 30th newest. In SQLite a negative
     * limit means no upper bound. Rows that share a period_start have no fixed order among
     * themselves, so they can move between pages.
     */
    public override suspend fun getPage(limit: Int, offset: Int): List<CycleEntity> = performSuspending(
        db = database,
        isReadOnly = true,
        inTransaction = false,
        block = { _connection ->
            val _sql: String = "SELECT * FROM cycles ORDER BY period_start DESC LIMIT ? OFFSET ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Both integers are bound as longs in placeholder order, limit first and offset
                // second.
                _stmt.bindLong(_argIndex, limit.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, offset.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfPeriodStart: Int = getColumnIndexOrThrow(_stmt, "period_start")
                val _columnIndexOfPeriodEnd: Int = getColumnIndexOrThrow(_stmt, "period_end")
                val _columnIndexOfIntensity: Int = getColumnIndexOrThrow(_stmt, "intensity_raw")
                val _result: MutableList<CycleEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: CycleEntity
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpPeriodStart: LocalDate
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfPeriodStart)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfPeriodStart)
                    }
                    _tmpPeriodStart = DateConverter.stringToLocalDate(_tmp)
                    val _tmpPeriodEnd: LocalDate
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfPeriodEnd)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfPeriodEnd)
                    }
                    _tmpPeriodEnd = DateConverter.stringToLocalDate(_tmp_1)
                    val _tmpIntensity: IntegerList
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfIntensity)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfIntensity)
                    }
                    _tmpIntensity = DateConverter.fromString(_tmp_2)
                    _item = CycleEntity().apply {
                        id = _tmpId
                        periodStart = _tmpPeriodStart
                        periodEnd = _tmpPeriodEnd
                        intensity = _tmpIntensity
                    }
                    _result.add(_item)
                }
                // An offset at or past the row count gives an empty list.
                _result
            } finally {
                _stmt.close()
            }
        },
    )

    /**
     * This is not a suspend function, so the query runs on the caller's thread and blocks until
     * the count is read.
     */
    public override fun getCount(): Int = performBlocking(
        db = database,
        isReadOnly = true,
        inTransaction = false,
        block = { _connection ->
            val _sql: String = "SELECT COUNT(_id) FROM cycles"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: Int
                // An aggregate without GROUP BY yields one row even on an empty table, with a
                // count of 0, so the else branch is only a fallback.
                if (_stmt.step()) {
                    val _tmp: Int
                    // The count is the only column in the result, hence index 0.
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        },
    )

    /**
     * Uses the same inclusive range as getBetweenDesc but returns rows oldest first, since ORDER
     * BY without a direction sorts ascending.
     */
    public override suspend fun getBetweenAsc(from: LocalDate, to: LocalDate): List<CycleEntity> =
        performSuspending(
            db = database,
            isReadOnly = true,
            inTransaction = false,
            block = { _connection ->
                val _sql: String =
                    "SELECT * FROM cycles WHERE period_start >= ? AND period_start <= ? ORDER BY period_start"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // from binds the lower bound and to binds the upper bound, so swapped
                    // arguments give an empty list.
                    val _tmp: String? = DateConverter.localDateToString(from)
                    if (_tmp == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmp)
                    }
                    _argIndex = 2
                    val _tmp_1: String? = DateConverter.localDateToString(to)
                    if (_tmp_1 == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmp_1)
                    }
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                    val _columnIndexOfPeriodStart: Int = getColumnIndexOrThrow(_stmt, "period_start")
                    val _columnIndexOfPeriodEnd: Int = getColumnIndexOrThrow(_stmt, "period_end")
                    val _columnIndexOfIntensity: Int = getColumnIndexOrThrow(_stmt, "intensity_raw")
                    val _result: MutableList<CycleEntity> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: CycleEntity
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpPeriodStart: LocalDate
                        val _tmp_2: String?
                        if (_stmt.isNull(_columnIndexOfPeriodStart)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfPeriodStart)
                        }
                        _tmpPeriodStart = DateConverter.stringToLocalDate(_tmp_2)
                        val _tmpPeriodEnd: LocalDate
                        val _tmp_3: String?
                        if (_stmt.isNull(_columnIndexOfPeriodEnd)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getText(_columnIndexOfPeriodEnd)
                        }
                        _tmpPeriodEnd = DateConverter.stringToLocalDate(_tmp_3)
                        val _tmpIntensity: IntegerList
                        val _tmp_4: String?
                        if (_stmt.isNull(_columnIndexOfIntensity)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _stmt.getText(_columnIndexOfIntensity)
                        }
                        _tmpIntensity = DateConverter.fromString(_tmp_4)
                        _item = CycleEntity().apply {
                            id = _tmpId
                            periodStart = _tmpPeriodStart
                            periodEnd = _tmpPeriodEnd
                            intensity = _tmpIntensity
                        }
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )

    /**
     * Returns the cycle with the greatest period_start on or before date, or null if there is
     * none. With starts on days 1, 29 and 57, date 29 returns the day-29 row and date 28 returns
     * the day-1 row.
     */
    public override suspend fun getLatestBefore(date: LocalDate): CycleEntity? = performSuspending(
        db = database,
        isReadOnly = true,
        inTransaction = false,
        block = { _connection ->
            val _sql: String =
                "SELECT * FROM cycles WHERE period_start <= ? ORDER BY period_start DESC LIMIT 1"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmp: String? = DateConverter.localDateToString(date)
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfPeriodStart: Int = getColumnIndexOrThrow(_stmt, "period_start")
                val _columnIndexOfPeriodEnd: Int = getColumnIndexOrThrow(_stmt, "period_end")
                val _columnIndexOfIntensity: Int = getColumnIndexOrThrow(_stmt, "intensity_raw")
                // LIMIT 1 means at most one step is needed. If no row comes back, the result stays
                // null.
                val _result: CycleEntity?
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
                    _tmpPeriodStart = DateConverter.stringToLocalDate(_tmp_1)
                    val _tmpPeriodEnd: LocalDate
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfPeriodEnd)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfPeriodEnd)
                    }
                    _tmpPeriodEnd = DateConverter.stringToLocalDate(_tmp_2)
                    val _tmpIntensity: IntegerList
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfIntensity)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfIntensity)
                    }
                    _tmpIntensity = DateConverter.fromString(_tmp_3)
                    _result = CycleEntity().apply {
                        id = _tmpId
                        periodStart = _tmpPeriodStart
                        periodEnd = _tmpPeriodEnd
                        intensity = _tmpIntensity
                    }
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        },
    )

    /**
     * Returns the cycle with the smallest period_start strictly after date, or null. With starts
     * on days 1, 29 and 57, date 29 gives the day-57 row, so a date equal to a start is never
     * reported by both this method and getLatestBefore.
     */
    public override suspend fun getEarliestAfter(date: LocalDate): CycleEntity? = performSuspending(
        db = database,
        isReadOnly = true,
        inTransaction = false,
        block = { _connection ->
            val _sql: String =
                "SELECT * FROM cycles WHERE period_start > ? ORDER BY period_start ASC LIMIT 1"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmp: String? = DateConverter.localDateToString(date)
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfPeriodStart: Int = getColumnIndexOrThrow(_stmt, "period_start")
                val _columnIndexOfPeriodEnd: Int = getColumnIndexOrThrow(_stmt, "period_end")
                val _columnIndexOfIntensity: Int = getColumnIndexOrThrow(_stmt, "intensity_raw")
                val _result: CycleEntity?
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
                    _tmpPeriodStart = DateConverter.stringToLocalDate(_tmp_1)
                    val _tmpPeriodEnd: LocalDate
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfPeriodEnd)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfPeriodEnd)
                    }
                    _tmpPeriodEnd = DateConverter.stringToLocalDate(_tmp_2)
                    val _tmpIntensity: IntegerList
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfIntensity)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfIntensity)
                    }
                    _tmpIntensity = DateConverter.fromString(_tmp_3)
                    _result = CycleEntity().apply {
                        id = _tmpId
                        periodStart = _tmpPeriodStart
                        periodEnd = _tmpPeriodEnd
                        intensity = _tmpIntensity
                    }
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        },
    )

    /**
     * Returns up to limit cycles that start strictly before date, newest first. Passing the oldest
     * start of the previous page as date continues the list without repeats, but any other cycles
     * sharing that exact start are skipped.
     */
    public override suspend fun getPageBefore(limit: Int, date: LocalDate): List<CycleEntity> = performSuspending(
        db = database,
        isReadOnly = true,
        inTransaction = false,
        block = { _connection ->
            val _sql: String =
                "SELECT * FROM cycles WHERE period_start < ? ORDER BY period_start DESC LIMIT ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The date goes to placeholder 1 and limit to placeholder 2, following the SQL
                // rather than the order of the method's parameters.
                val _tmp: String? = DateConverter.localDateToString(date)
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                _argIndex = 2
                _stmt.bindLong(_argIndex, limit.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfPeriodStart: Int = getColumnIndexOrThrow(_stmt, "period_start")
                val _columnIndexOfPeriodEnd: Int = getColumnIndexOrThrow(_stmt, "period_end")
                val _columnIndexOfIntensity: Int = getColumnIndexOrThrow(_stmt, "intensity_raw")
                val _result: MutableList<CycleEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: CycleEntity
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpPeriodStart: LocalDate
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfPeriodStart)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfPeriodStart)
                    }
                    _tmpPeriodStart = DateConverter.stringToLocalDate(_tmp_1)
                    val _tmpPeriodEnd: LocalDate
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfPeriodEnd)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfPeriodEnd)
                    }
                    _tmpPeriodEnd = DateConverter.stringToLocalDate(_tmp_2)
                    val _tmpIntensity: IntegerList
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfIntensity)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfIntensity)
                    }
                    // Each row is decoded the same way as in getPage, so the two methods return
                    // entities that compare field for field.
                    _tmpIntensity = DateConverter.fromString(_tmp_3)
                    _item = CycleEntity().apply {
                        id = _tmpId
                        periodStart = _tmpPeriodStart
                        periodEnd = _tmpPeriodEnd
                        intensity = _tmpIntensity
                    }
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        },
    )

    /**
     * Reads only period_start from the oldest row and returns null on an empty table.
     */
    public override suspend fun getEarliestStart(): LocalDate? = performSuspending(
        db = database,
        isReadOnly = true,
        inTransaction = false,
        block = { _connection ->
            val _sql: String =
                "SELECT period_start FROM cycles ORDER BY period_start ASC LIMIT 1"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: LocalDate?
                if (_stmt.step()) {
                    // Only one column is selected, so it is read at index 0.
                    val _tmp: String?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(0)
                    }
                    _result = DateConverter.stringToLocalDate(_tmp)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        },
    )

    /**
     * Removes every row in one transaction, while the table itself stays.
     */
    public override suspend fun deleteAll(): Unit = performSuspending(
        db = database,
        isReadOnly = false,
        inTransaction = true,
        block = { _connection ->
            val _sql: String = "DELETE FROM cycles"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // A DELETE produces no result rows, so a single step runs it to completion.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        },
    )

    /**
     * Returns every row with no ORDER BY, so the list comes back in whatever order SQLite produces
     * and callers should not rely on it.
     */
    public override suspend fun getAll(): List<CycleEntity> = performSuspending(
        db = database,
        isReadOnly = true,
        inTransaction = false,
        block = { _connection ->
            val _sql: String = "SELECT * FROM cycles"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfPeriodStart: Int = getColumnIndexOrThrow(_stmt, "period_start")
                val _columnIndexOfPeriodEnd: Int = getColumnIndexOrThrow(_stmt, "period_end")
                val _columnIndexOfIntensity: Int = getColumnIndexOrThrow(_stmt, "intensity_raw")
                val _result: MutableList<CycleEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: CycleEntity
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpPeriodStart: LocalDate
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfPeriodStart)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfPeriodStart)
                    }
                    _tmpPeriodStart = DateConverter.stringToLocalDate(_tmp)
                    val _tmpPeriodEnd: LocalDate
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfPeriodEnd)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfPeriodEnd)
                    }
                    _tmpPeriodEnd = DateConverter.stringToLocalDate(_tmp_1)
                    val _tmpIntensity: IntegerList
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfIntensity)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfIntensity)
                    }
                    _tmpIntensity = DateConverter.fromString(_tmp_2)
                    _item = CycleEntity().apply {
                        id = _tmpId
                        periodStart = _tmpPeriodStart
                        periodEnd = _tmpPeriodEnd
                        intensity = _tmpIntensity
                    }
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        },
    )

    public companion object {
        // This DAO needs no extra type converters.
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}

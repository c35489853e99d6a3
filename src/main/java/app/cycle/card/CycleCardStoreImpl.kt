/*
 * Reads, observes, inserts and deletes rows of the cycle_decode_card table through Room's
 * connection API. Both reads share readCards, so the flow and the one-shot load map rows the same
 * way.
 */
package app.cycle.card

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for the `cycle_decode_card` table. replaceCards is the interface's own clear-then-insert.
 */
class CycleCardStoreImpl(
    private val __db: RoomDatabase
) : CycleCardStore {
    /**
     * One adapter instance serves every insertCards call.
     */
    private val __insertionAdapterOfCycleCardEntity: EntityInsertAdapter<CycleCardEntity> =
        CycleCardInsertAdapter()

    /**
     * Emits the whole table now and again after every write to `cycle_decode_card`.
     */
    override fun observeCards(): Flow<List<CycleCardEntity>> =
        createFlow(__db, false, arrayOf("cycle_decode_card")) { _connection ->
            readCards(_connection)
        }

    /**
     * Runs as a read-only call outside a transaction, returning the table as it stands now.
     */
    override suspend fun loadCards(): List<CycleCardEntity> =
        performSuspending(__db, true, false) { _connection ->
            readCards(_connection)
        }

    /**
     * Inserts the whole list in one write transaction, so a conflicting row rolls back every row
     * this call inserted.
     */
    override suspend fun insertCards(cards: List<CycleCardEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertionAdapterOfCycleCardEntity.insert(_connection, cards)
        }

    /**
     * Deletes every row in a write transaction; the finally block closes the statement even when
     * step throws.
     */
    override suspend fun clearCards(): Unit = performSuspending(__db, false, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM cycle_decode_card")
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Columns are found by name, so their order in the table does not matter, and a missing column
     * throws before any row is read.
     */
    private fun readCards(_connection: SQLiteConnection): List<CycleCardEntity> {
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM cycle_decode_card")
        try {
            val _columnIndexOfPhase: Int = getColumnIndexOrThrow(_stmt, "phase")
            val _columnIndexOfDay: Int = getColumnIndexOrThrow(_stmt, "day")
            val _columnIndexOfTab: Int = getColumnIndexOrThrow(_stmt, "tab")
            val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
            val _result: MutableList<CycleCardEntity> = mutableListOf()
            while (_stmt.step()) {
                // The day is read as a long and narrowed to Int, so a value outside the Int range
                // wraps.
                _result.add(
                    CycleCardEntity(
                        _stmt.getText(_columnIndexOfPhase),
                        _stmt.getLong(_columnIndexOfDay).toInt(),
                        _stmt.getText(_columnIndexOfTab),
                        _stmt.getText(_columnIndexOfContent),
                    )
                )
            }
            // An empty table gives an empty list, not null.
            return _result
        } finally {
            _stmt.close()
        }
    }
}

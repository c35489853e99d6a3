/*
 * Runs a caller-supplied block on an SQLite database inside one transaction, holding a mutex for
 * the whole run. The transaction is marked successful only if the block returns. Cancellation is
 * rethrown, any other throwable is logged and not rethrown, and endTransaction always runs.
 */
package ru.fp.sdk.corext

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException

class TransactionBlock(
    private val mutex: Mutex,
    private val database: SQLiteDatabase,
    private val block: (SQLiteDatabase) -> Unit
) {
    suspend fun run() {
        // Holding the lock from beginTransaction to endTransaction keeps runs that share this
        // mutex from interleaving. The block must not call run again under the same mutex, because
        // a kotlinx Mutex is not reentrant.
        mutex.withLock {
            try {
                database.beginTransaction()
                block(database)
                database.setTransactionSuccessful()
            } catch (e: CancellationException) {
                // Rethrowing keeps coroutine cancellation working, and the transaction is still
                // ended by finally.
                throw e
            } catch (e: Throwable) {
                val tag = decodeString(
                    byteArrayOf(),
                    listOf(3, 3, 3, 4, 4, 3, 4, 2, 2, 4, 2, 4, 2, 3),
                    57
                )
                SdkLogger.error(
                    tag,
                    decodeString(
                        byteArrayOf(),
                        listOf(4, 2, 2, 2, 3, 3, 4, 4, 3, 2, 2, 4, 4, 4, 2, 4, 3, 3, 2, 3, 4, 3, 3, 4),
                        98
                    ),
                    e
                )
            } finally {
                // This commits only if setTransactionSuccessful was reached, otherwise it rolls
                // back.
                database.endTransaction()
            }
        }
    }
}

// Takes one byte, then skips the listed number of filler bytes, until the given length is reached.
private fun decodeString(bytes: ByteArray, skips: List<Int>, length: Int): String {
    val collected = ArrayList<Byte>()
    var index = 0
    var skipIndex = 0
    while (index < length) {
        collected.add(bytes[index])
        index++
        if (skipIndex < skips.size) {
            index += skips[skipIndex]
            skipIndex++
        }
    }
    return String(collected.toByteArray())
}

/*
 * Closable database connection that runs a suspend block in a read-only or read-write transaction
 * and returns the block's result.
 */
package app.coroutines.blocking

import androidx.room.Transactor

interface DatabaseConnection : AutoCloseable {
    suspend fun <R> transaction(isReadOnly: Boolean, block: suspend Transactor.() -> R): R

    override fun close()

    class ConnectionException : Throwable() {
        fun unwrap(): Any? = throw NullPointerException()
    }
}

package app.coroutines.blocking

import j6.o0_2

interface DatabaseConnection : AutoCloseable {
    /**
     * Runs block in a transaction and returns the block's result.
     */
    suspend fun <R> transaction(isReadOnly: Boolean, block: suspend o0_2.() -> R): R

    override fun close()

    class ConnectionException : Throwable() {
        fun unwrap(): Any? = throw NullPointerException()
    }
}

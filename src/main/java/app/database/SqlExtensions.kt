/*
 * Runs one SQL statement on a connection, and turns an error code plus an optional message into a
 * thrown SQLException.
 */
package app.database

import android.database.SQLException

fun SqliteConnection.execute(sql: String) {
    // Steps only once and ignores any result row; use closes the statement even if step throws.
    prepare(sql).use { it.step() }
}

fun throwSqlError(errorCode: Int, errorMsg: String?): Nothing {
    val message = buildString {
        append("Error code: $errorCode")
        if (errorMsg != null) {
            append(", message: $errorMsg")
        }
    }
    throw SQLException(message)
}

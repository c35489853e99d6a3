package app.coroutines.blocking

import app.database.SqliteOpener

/**
 * Creates a pool connection of limited readers and writers.
 *
 * Close connection with [DatabaseConnection.close].
 */
fun openConnectionPool(
    driver: SqliteOpener,
    fileName: String,
    maxNumOfReaders: Int,
    maxNumOfWriters: Int,
): DatabaseConnection = DatabaseConnectionImpl(driver, fileName, maxNumOfReaders, maxNumOfWriters)

/**
 * Opens a connection for [fileName] with [driver].
 *
 * Close connection with [DatabaseConnection.close].
 */
fun openConnection(
    driver: SqliteOpener,
    fileName: String,
): DatabaseConnection = DatabaseConnectionImpl(driver, fileName)

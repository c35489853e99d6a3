/*
 * A prepared statement: bind parameters, step through result rows, read column values by index,
 * then reset it for reuse or close it.
 */
package app.database

interface SqliteStatement : AutoCloseable {
    val columnCount: Int
    fun step(): Boolean
    fun reset()
    fun bindLong(index: Int, value: Long)
    fun bindDouble(index: Int, value: Double)
    fun bindText(index: Int, value: String)
    fun bindNull(index: Int)
    /**
     * Any nonzero long reads as true, so 2 and -1 both give true; only 0 gives false.
     */
    fun getBoolean(index: Int) = getLong(index) != 0L
    fun getLong(index: Int): Long
    fun getDouble(index: Int): Double
    fun getText(index: Int): String
    fun isNull(index: Int): Boolean
    fun getColumnName(index: Int): String
    override fun close()
}

/*
 * A closable connection that compiles SQL into statements; inTransaction throws unless an
 * implementation overrides it.
 */
package app.database

interface SqliteConnection : AutoCloseable {
	fun prepare(sql: String): SqliteStatement
    override fun close()
	fun inTransaction(): Boolean {
		throw NotImplementedError("$this does not implement inTransaction().")
	}
}

/*
 * Opens connections by file name; concurrent-read support is reported as false unless an
 * implementation overrides it.
 */
package app.database

interface SqliteOpener {
	val supportsConcurrentReads: Boolean
		get() = false

    fun open(fileName: String): SqliteConnection
}

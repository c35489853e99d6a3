/*
 * Wraps one ANR report file. Factory.create builds the JSON from the cause, the stack and the
 * current time, and names the file after that time in AnrUtils' report directory. Factory.fromFile
 * reads a file back and keeps a null JSON when parsing fails. send writes the JSON to the file,
 * and markUploaded deletes it.
 */
package diagnostics

import org.json.JSONObject
import java.io.File

/**
 * One ANR: its cause and the main thread's stack, kept as a JSON file until it is uploaded.
 */
class AnrReport private constructor(private val file: File, private val json: JSONObject?) : Comparable<AnrReport> {

    /**
     * A report read from an unparsable file, or lacking a stack or a timestamp, is invalid.
     * compareTo must only see valid reports, because it reads both timestamps with !!.
     */
    val isValid: Boolean
        get() = json != null && json.has(KEY_STACK) && json.has(KEY_TIMESTAMP)

    /**
     * Newest first.
     */
    override fun compareTo(other: AnrReport): Int =
        other.json!!.getLong(KEY_TIMESTAMP).compareTo(json!!.getLong(KEY_TIMESTAMP))

    fun markUploaded() {
        file.delete()
    }

    fun send() {
        file.writeText(json.toString())
    }

    override fun toString(): String = json.toString()

    object Factory {

        fun fromFile(file: File): AnrReport =
            AnrReport(file, runCatching { JSONObject(file.readText()) }.getOrNull())

        fun create(cause: String?, stack: String): AnrReport {
            val timestamp = System.currentTimeMillis()
            val json = JSONObject().put(KEY_CAUSE, cause).put(KEY_STACK, stack).put(KEY_TIMESTAMP, timestamp)
            // A timestamp of 1000 gives the file name anr_1000.json.
            return AnrReport(File(AnrUtils.reportsDir(), "anr_$timestamp.json"), json)
        }
    }

    private companion object {
        const val KEY_CAUSE = "cause"
        const val KEY_STACK = "stack"
        const val KEY_TIMESTAMP = "timestamp"
    }
}

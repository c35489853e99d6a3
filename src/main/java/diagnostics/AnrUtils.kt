package diagnostics

import network.ApiResponse
import network.AppContextProvider
import org.json.JSONArray
import java.io.File

/**
 * Storage and upload of ANR reports.
 */
object AnrUtils {

    internal fun reportsDir(): File =
        File(AppContextProvider.getApplicationContext().cacheDir, "anr_reports").apply { mkdirs() }

    fun getReportFiles(): List<File> = reportsDir().listFiles()?.toList() ?: emptyList()

    fun getThreadStack(thread: Thread): String = thread.stackTrace.joinToString("\n")

    /**
     * A thread with no stack (not started or already ended) gives nothing to report.
     */
    fun isReportable(thread: Thread): Boolean = thread.stackTrace.isNotEmpty()

    /**
     * There is no report server here: every upload answers with an error, so the reports stay stored.
     */
    fun uploadReport(name: String, data: JSONArray, callback: (ApiResponse) -> Unit) {
        callback(ApiResponse(null, "no report server for $name"))
    }
}

/*
 * Uploads stored ANR reports and then starts the ANR watchdog, at most once per process. Upload
 * reads each report file through the AnrReport factory, keeps valid reports, sorts them by their
 * own compareTo, and sends at most five as a JSONArray under "anr_reports". Those same five are
 * marked uploaded only when the response has no error and its JSON has success true. Every method
 * first checks CrashGuard.isShielded and passes any thrown Throwable to CrashGuard.guard instead
 * of letting it escape.
 */
package anr

import app.annotation.MethodMarker
import crash.CrashGuard
import diagnostics.AnrReport
import diagnostics.AnrUtils
import network.ApiResponse
import network.AppContextProvider
import org.json.JSONArray
import org.json.JSONException
import settings.SettingsParser
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

object AnrReporter {
    private val started = AtomicBoolean(false)

    @MethodMarker
    @Synchronized
    fun start() {
        if (CrashGuard.isShielded(AnrReporter::class.java)) {
            return
        }
        try {
            // getAndSet returns the old value, so every call after the first returns here. The
            // flag stays true even if the upload or the watchdog start below throws.
            if (started.getAndSet(true)) {
                return
            }
            // The watchdog starts whether or not the upload runs.
            if (AppContextProvider.isUploadEnabled()) {
                uploadReports()
            }
            AnrWatchdog.start()
        } catch (thr: Throwable) {
            CrashGuard.guard(thr, AnrReporter::class.java)
        }
    }

    @MethodMarker
    fun uploadReports() {
        if (CrashGuard.isShielded(AnrReporter::class.java)) {
            return
        }
        try {
            // When uploads are restricted, no report file is read or sent.
            if (SettingsParser.isUploadRestricted()) {
                return
            }
            val files = AnrUtils.getReportFiles()
            val reports = files.map { AnrReport.Factory.fromFile(it) }.run {
                filter { it.isValid}.sortedWith { first, second -> compareReports(first, second) }
            }

            val data = JSONArray()
            // Caps the batch at five: three valid reports send three, eight send the first five in
            // sort order.
            for (i in 0 until min(reports.size, 5)) {
                val report = reports[i]
                data.put(report)
            }

            // The callback gets reports.take(5), the same reports that were put into data, so only
            // sent reports get marked.
            AnrUtils.uploadReport("anr_reports", data) { response -> handleUploadResponse(reports.take(5), response) }
        } catch (thr: Throwable) {
            CrashGuard.guard(thr, AnrReporter::class.java)
        }
    }

    /**
     * Comparator for the sort. When shielded or when compareTo throws it returns 0, so the pair
     * counts as equal and sorting goes on.
     */
    private fun compareReports(first: AnrReport, second: AnrReport): Int {
        return if (CrashGuard.isShielded(AnrReporter::class.java)) {
            0
        } else try {
            first.compareTo(second)
        } catch (thr: Throwable) {
            CrashGuard.guard(thr, AnrReporter::class.java)
            0
        }
    }

    private fun handleUploadResponse(reports: List<AnrReport>, response: ApiResponse) {
        if (CrashGuard.isShielded(AnrReporter::class.java)) {
            return
        }
        try {
            if (response.error == null) {
                val json = response.json
                if (json?.getBoolean("success") == true) {
                    for (report in reports) {
                        report.markUploaded()
                    }
                }
            }
        } catch (je: JSONException) {
        } catch (thr: Throwable) {
            CrashGuard.guard(thr, AnrReporter::class.java)
        }
    }
}

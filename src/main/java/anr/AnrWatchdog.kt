/*
 * Polls the system every 500 ms on one background thread for processes that are not responding.
 * For each such entry with this app's uid, it reads the main thread's stack and sends an
 * AnrReport, unless that stack matches the last one sent or AnrUtils rules the thread not
 * reportable. lastErrorMessage is the only state kept between polls and makes a long ANR be
 * reported once rather than on every poll.
 */
package anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import app.annotation.MethodMarker
import crash.CrashGuard
import diagnostics.AnrReport
import diagnostics.AnrUtils
import network.AppContextProvider
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object AnrWatchdog {
    /**
     * Read once; entries from ActivityManager are matched against it so other apps' ANRs are
     * skipped.
     */
    private val uid = Process.myUid()
    /**
     * A single thread means two checks never run at the same time.
     */
    private val executor = Executors.newSingleThreadScheduledExecutor()
    /**
     * Main-thread stack of the last ANR sent; it changes only when a report is about to be sent.
     */
    private var lastErrorMessage = ""

    /**
     * Exceptions are dropped silently; only other Throwables, such as Errors, go to CrashGuard.
     */
    private val checkTask = Runnable {
        if (!CrashGuard.isShielded(AnrWatchdog::class.java)) {
            try {
                val context: Context = AppContextProvider.getApplicationContext()
                val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                reportProcessErrors(am)
            } catch (thr: Exception) {
                // ignored
            } catch (thr: Throwable) {
                CrashGuard.guard(thr, AnrWatchdog::class.java)
            }
        }
    }

    @MethodMarker
    fun reportProcessErrors(am: ActivityManager?) {
        if (CrashGuard.isShielded(AnrWatchdog::class.java) || am == null) {
            return
        }
        try {
            val errors = am.processesInErrorState
            // processesInErrorState can return null; then this poll does nothing.
            if (errors != null) {
                for (info in errors) {
                    if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                        info.uid == uid) {
                        val mainThread = Looper.getMainLooper().thread
                        val mainStack = AnrUtils.getThreadStack(mainThread)

                        // Two polls 500 ms apart that both find the main thread stuck on the same
                        // stack send one report; a different stack sends a new one.
                        if (mainStack != lastErrorMessage && AnrUtils.isReportable(mainThread)) {
                            lastErrorMessage = mainStack
                            val anrReport = AnrReport.Factory.create(info.shortMsg, mainStack)
                            anrReport.send()
                        }
                    }
                }
            }
        } catch (thr: Throwable) {
            CrashGuard.guard(thr, AnrWatchdog::class.java)
        }
    }

    @MethodMarker
    fun start() {
        if (CrashGuard.isShielded(AnrWatchdog::class.java)) {
            return
        }
        try {
            // No initial delay, then 500 ms between the end of one run and the start of the next.
            // Each call adds another repeating task; AnrReporter.start calls this only once.
            executor.scheduleWithFixedDelay(checkTask, 0L, 500L, TimeUnit.MILLISECONDS)
        } catch (thr: Throwable) {
            CrashGuard.guard(thr, AnrWatchdog::class.java)
        }
    }
}

/*
 * Tracks objects whose failures were caught and reports each caught throwable when reporting is
 * switched on. enable() must be called first, because until then guard() does nothing at all.
 * Guarded objects live in a weak set, so being tracked does not keep them from being collected.
 */
package crash

import android.os.Handler
import android.os.Looper
import diagnostics.ErrorAnalyzer
import diagnostics.ErrorRecord
import reporting.ReportingConfig
import java.util.Collections
import java.util.WeakHashMap

object CrashGuard {

    /**
     * Backed by WeakHashMap keys, so an entry disappears once its object is no longer strongly
     * reachable elsewhere.
     */
    private val shieldedObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    private var enabled = false

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun guard(th: Throwable?, shieldedObject: Any) {
        if (enabled) {
            shieldedObjects += shieldedObject
            if (ReportingConfig.isReportingEnabled()) {
                ErrorAnalyzer.analyze(th)
                ErrorRecord.Builder.build(th, ErrorRecord.Type.CrashShield).report()
            }

            rethrowOnMainThread(th)
        }
    }

    @JvmStatic
    fun shouldRethrow(): Boolean {
        // Always false, so rethrowOnMainThread posts nothing and guard returns normally.
        return false
    }

    @JvmStatic
    fun isShielded(shieldedObject: Any): Boolean {
        return shieldedObjects.contains(shieldedObject)
    }

    @JvmStatic
    fun rethrowOnMainThread(th: Throwable?) {
        if (shouldRethrow()) {
            // Posting wraps the throwable and throws it later on the main thread, outside the
            // caller's stack.
            Handler(Looper.getMainLooper()).post {
                throw RuntimeException(th)
            }
        }
    }

}

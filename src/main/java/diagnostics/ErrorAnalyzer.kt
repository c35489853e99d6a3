package diagnostics

import android.util.Log

/**
 * Looks at an error that a guarded class caught.
 */
object ErrorAnalyzer {

    fun analyze(th: Throwable?) {
        Log.w("ErrorAnalyzer", "guarded error", th)
    }
}

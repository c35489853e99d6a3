/*
 * Completable observer that ignores subscription and completion. On error, it reports to
 * Crashlytics only when the error is a UseCaseException, and it sends the wrapped throwable.
 */
package app.common2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartavio.womancalendar.domain.common.exception.UseCaseException

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

class CrashReportingObserver() : CompletableObserver {
    override fun onSubscribe(d: Disposable) {}

    // Only the cause wrapped in a UseCaseException is reported
    override fun onError(e: Throwable) {
        try {
            // Any other throwable, or a null wrapped throwable, ends the method without a report.
            val useCaseCause = extractUseCaseCause(e) ?: return
            FirebaseCrashlytics.getInstance().recordException(useCaseCause)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onComplete() {}

    private fun extractUseCaseCause(throwable: Throwable?): Throwable? {
        return if (throwable is UseCaseException) {
            throwable.wrappedThrowable
        } else {
            null
        }
    }
}

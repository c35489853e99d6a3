/*
 * Completes a shared CompletableSubject when the owner is destroyed, which tells
 * BillingClientWrapper to end its billing connection.
 */
package billing

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.subjects.CompletableSubject

class BillingLifecycleObserver : DefaultLifecycleObserver {
    private val subject: CompletableSubject = CompletableSubject.create()

    fun getSubject(): io.reactivex.Completable = subject

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        subject.onComplete()
    }
}

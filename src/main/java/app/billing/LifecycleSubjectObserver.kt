/*
 * Turns the owner's destroy event into a signal that completes, for code such as BillingManager
 * that must stop work when the screen is destroyed. The other lifecycle callbacks only call
 * through to the default implementations.
 */
package app.billing

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject
import kotlinx.coroutines.flow.MutableSharedFlow

class LifecycleSubjectObserver : DefaultLifecycleObserver {
    /**
     * Being a CompletableSubject, it also completes at once any subscriber that arrives after the
     * destroy event.
     */
    private val destroySubject = CompletableSubject.create()
    private val destroyFlow = MutableSharedFlow<Unit>()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        destroySubject.onComplete()
        // tryEmit reaches only collectors that are active at that moment, since the flow has no
        // replay.
        destroyFlow.tryEmit(Unit)
    }

    fun getSubject(): Completable = destroySubject
}

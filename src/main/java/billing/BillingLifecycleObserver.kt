package billing

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class BillingLifecycleObserver : DefaultLifecycleObserver {
    private val subject: qi0.b_2 = qi0.b_2.H()

    fun getSubject(): io.reactivex.Completable = subject

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Destroying the owner completes the stream the wrapper watches, which ends the billing
        // connection.
        subject.a()
    }
}

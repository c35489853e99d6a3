// Stand-in for io.reactivex.Single (obfuscated name): a Single over source, with its callers' short
// names I (subscribeOn), C (observeOn) and G (subscribe with success and error consumers)
package e.a

import e.a.v.b_2
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class p<T>(private val source: SingleSource<T>) : Single<T>() {

    override fun subscribeActual(observer: SingleObserver<in T>) = source.subscribe(observer)

    fun I(scheduler: Scheduler): p<T> = p(subscribeOn(scheduler))

    fun C(scheduler: Scheduler): p<T> = p(observeOn(scheduler))

    fun G(onSuccess: Consumer<in T>, onError: Consumer<in Throwable>): b_2 {
        val disposable = subscribe(onSuccess, onError)
        return object : b_2, Disposable by disposable {}
    }
}

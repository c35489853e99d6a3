// Stand-in for io.reactivex.Single under the short (obfuscated) member names that the older story
// presenters chain: c (cast), H (subscribeOn), y (observeOn), E (subscribe with success and error)
package obfuscatedrx

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ShortSingle<T>(private val source: SingleSource<T>) : Single<T>() {

    override fun subscribeActual(observer: SingleObserver<in T>) = source.subscribe(observer)

    fun <R> c(type: Class<out R>): ShortSingle<R> = ShortSingle(cast(type))

    fun H(scheduler: Scheduler): ShortSingle<T> = ShortSingle(subscribeOn(scheduler))

    fun y(scheduler: Scheduler): ShortSingle<T> = ShortSingle(observeOn(scheduler))

    fun E(onSuccess: Consumer<in T>, onError: Consumer<in Throwable>): Disposable = subscribe(onSuccess, onError)
}

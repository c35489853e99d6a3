// Stand-in for io.reactivex.Completable under the short (obfuscated) member names that the older
// story presenters chain: E (subscribeOn), x (observeOn), C (subscribe with complete and error)
package obfuscatedrx

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class ShortCompletable(private val source: CompletableSource) : Completable() {

    override fun subscribeActual(observer: CompletableObserver) = source.subscribe(observer)

    fun E(scheduler: Scheduler): ShortCompletable = ShortCompletable(subscribeOn(scheduler))

    fun x(scheduler: Scheduler): ShortCompletable = ShortCompletable(observeOn(scheduler))

    fun C(onComplete: Action, onError: Consumer<in Throwable>): Disposable = subscribe(onComplete, onError)
}

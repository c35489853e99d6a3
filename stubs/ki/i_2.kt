// Stand-in for io.reactivex.Maybe (obfuscated name): a Maybe over source, with its callers' short
// names F (subscribeOn), y (observeOn), D (subscribe with success, error and completion consumers),
// n (flatMap), w (just), m (filter), H (switchIfEmpty) and x (map)
package ki

import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import io.reactivex.MaybeSource
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import ni.b_2

class i_2<T>(private val source: MaybeSource<T>) : Maybe<T>() {

    override fun subscribeActual(observer: MaybeObserver<in T>) = source.subscribe(observer)

    fun F(scheduler: Scheduler): i_2<T> = i_2(subscribeOn(scheduler))

    fun y(scheduler: Scheduler): i_2<T> = i_2(observeOn(scheduler))

    fun D(onSuccess: Consumer<in T>, onError: Consumer<in Throwable>, onComplete: Action): b_2 {
        val disposable = subscribe(onSuccess, onError, onComplete)
        return object : b_2, Disposable by disposable {}
    }

    fun <R> n(mapper: Function<in T, out MaybeSource<out R>>): i_2<R> = i_2(flatMap(mapper))

    fun m(predicate: Predicate<in T>): i_2<T> = i_2(filter(predicate))

    fun H(other: MaybeSource<out T>): i_2<T> = i_2(switchIfEmpty(other))

    fun <R> x(mapper: Function<in T, out R>): i_2<R> = i_2(map(mapper))

    companion object {

        @JvmStatic
        fun <T> w(item: T): i_2<T> = i_2(just(item))
    }
}

/*
 * Flowable use case whose runSafe re-emits any error from execute as UseCaseException.wrap of it;
 * the cast picks the Function overload of onErrorResumeNext over the Publisher one.
 */
package app.common;

import com.gartavio.womancalendar.domain.common.exception.UseCaseException;

import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

public abstract class SingleUseCase<Params, T> extends UseCase<Params, io.reactivex.Flowable<T>> {

    public io.reactivex.Flowable<T> runSafe(Params params) {
        return execute(params)
                .onErrorResumeNext((Function<Throwable, Publisher<T>>) e -> io.reactivex.Flowable.error(UseCaseException.wrap(e)));
    }
}

package storage;

import com.gartavio.womancalendar.domain.common.exception.UseCaseException;

import io.reactivex.Flowable;

import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

/**
 * Represents use case that must always return {@link UseCaseException} as error
 *
 * @param <P> parameter type to execute use case
 * @param <R> return type of use case
 * @see UseCase
 */
public abstract class SingleUseCase<P, R> extends UseCase<P, Flowable<R>> {

    public Flowable<R> executeWrapped(P param) {
        Flowable<R> result = doExecute(param);
        // Every error is replaced by UseCaseException.wrap of it. The inherited execute does not do
        // this.
        return result.onErrorResumeNext((Function<Throwable, Publisher<R>>) throwable -> Flowable.error(UseCaseException.wrap(throwable)));
    }
}

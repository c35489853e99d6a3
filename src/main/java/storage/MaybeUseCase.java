package storage;

import com.gartavio.womancalendar.domain.common.exception.UseCaseException;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

import io.reactivex.functions.Function;

/**
 * Represents use case that must always return {@link UseCaseException} as error
 *
 * @param <P> parameter type to execute use case
 * @param <R> return type of use case
 * @see UseCase
 */
public abstract class MaybeUseCase<P, R> extends UseCase<P, Maybe<R>> {

    public Maybe<R> executeWrapped(P param) {
        Maybe<R> result = doExecute(param);
        // Every error is replaced by UseCaseException.wrap of it. The inherited execute does not do
        // this.
        return result.onErrorResumeNext((Function<Throwable, MaybeSource<R>>) throwable -> {
            return Maybe.error(UseCaseException.wrap(throwable));
        });
    }
}

package storage;

import com.gartavio.womancalendar.domain.common.exception.UseCaseException;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.functions.Function;

/**
 * Represents use case that must always return {@link UseCaseException} as error
 *
 * @param <P> parameter type to execute use case
 * @param <R> return type of use case
 * @see UseCase
 */
public abstract class ObservableUseCase<P, R> extends UseCase<P, Single<R>> {

    public Single<R> executeWrapped(P param) {
        Single<R> result = doExecute(param);
        // Every error is replaced by UseCaseException.wrap of it. The inherited execute does not do
        // this.
        return result.onErrorResumeNext((Function<Throwable, SingleSource<R>>) throwable -> Single.error(UseCaseException.wrap(throwable)));
    }

    /**
     * Builds on executeWrapped, so errors are already mapped to UseCaseException here.
     */
    public Single<R> executeWith(P param, R value) {
        return executeWrapped(param).onErrorReturnItem(value);
    }
}

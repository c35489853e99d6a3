package storage;

import com.gartavio.womancalendar.domain.common.exception.UseCaseException;

import io.reactivex.Completable;

/**
 * Represents use case that must always return {@link UseCaseException} as error
 *
 * @param <P> parameter type to execute use case
 * @see UseCase
 */
public abstract class CompletableUseCase<P> extends UseCase<P, Completable> {

    /**
     * The inherited execute is left unwrapped. Only this method maps errors.
     */
    public Completable execute2(P param) {
        Completable result = doExecute(param);
        // Every error is replaced by UseCaseException.wrap of it before reaching the subscriber.
        return result.onErrorResumeNext(throwable -> Completable.error(UseCaseException.wrap(throwable)));
    }
}

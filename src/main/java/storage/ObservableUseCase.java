package storage;

import com.gartavio.womancalendar.domain.common.exception.UseCaseException;

import ki0.s_2;
import ki0.w_2;

import app.functional.h_2;

/**
 * Represents use case that must always return {@link UseCaseException} as error
 *
 * @param <P> parameter type to execute use case
 * @param <R> return type of use case
 * @see UseCase
 */
public abstract class ObservableUseCase<P, R> extends UseCase<P, s_2<R>> {

    public s_2<R> executeWrapped(P param) {
        s_2<R> result = doExecute(param);
        // Every error is replaced by UseCaseException.a of it. The inherited execute does not do
        // this.
        return result.B((h_2<Throwable, w_2>) throwable -> s_2.n(UseCaseException.a(throwable)));
    }

    /**
     * Builds on executeWrapped, so errors are already mapped to UseCaseException here.
     */
    public s_2<R> executeWith(P param, R value) {
        return executeWrapped(param).D(value);
    }
}

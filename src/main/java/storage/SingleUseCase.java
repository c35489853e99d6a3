package storage;

import com.gartavio.womancalendar.domain.common.exception.UseCaseException;

import ki0.g_2;

import app.functional.h_2;

/**
 * Represents use case that must always return {@link UseCaseException} as error
 *
 * @param <P> parameter type to execute use case
 * @param <R> return type of use case
 * @see UseCase
 */
public abstract class SingleUseCase<P, R> extends UseCase<P, g_2<R>> {

    public g_2<R> executeWrapped(P param) {
        g_2<R> result = doExecute(param);
        // Every error is replaced by UseCaseException.a of it. The inherited execute does not do
        // this.
        return result.U((h_2<Throwable, qp0.a_2>) throwable -> g_2.r(UseCaseException.a(throwable)));
    }
}

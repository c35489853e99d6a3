package storage;

import com.gartavio.womancalendar.domain.common.exception.UseCaseException;

import ki0.i_2;
import ki0.m_2;

import app.functional.h_2;

/**
 * Represents use case that must always return {@link UseCaseException} as error
 *
 * @param <P> parameter type to execute use case
 * @param <R> return type of use case
 * @see UseCase
 */
public abstract class MaybeUseCase<P, R> extends UseCase<P, i_2<R>> {

    public i_2<R> executeWrapped(P param) {
        i_2<R> result = doExecute(param);
        // Every error is replaced by UseCaseException.a of it. The inherited execute does not do
        // this.
        return result.w((h_2<Throwable, m_2>) throwable -> {
            return i_2.j(UseCaseException.a(throwable));
        });
    }
}

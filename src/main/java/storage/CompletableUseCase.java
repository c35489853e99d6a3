package storage;

import com.gartavio.womancalendar.domain.common.exception.UseCaseException;

import ki0.b_2;

/**
 * Represents use case that must always return {@link UseCaseException} as error
 *
 * @param <P> parameter type to execute use case
 * @see UseCase
 */
public abstract class CompletableUseCase<P> extends UseCase<P, b_2> {

    /**
     * The inherited execute is left unwrapped. Only this method maps errors.
     */
    public b_2 execute2(P param) {
        b_2 result = doExecute(param);
        // Every error is replaced by UseCaseException.a of it before reaching the subscriber.
        return result.y(throwable -> b_2.s(UseCaseException.a(throwable)));
    }
}

/*
 * Maybe use case whose runSafe re-emits any error from execute as UseCaseException.wrap of it; the
 * cast picks the function overload of onErrorResumeNext.
 */
package app.common;

import com.gartavio.womancalendar.domain.common.exception.UseCaseException;

import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

public abstract class MaybeUseCase<Params, T> extends UseCase<Params, io.reactivex.Maybe<T>> {

    public io.reactivex.Maybe<T> runSafe(Params params) {
        return execute(params)
                .onErrorResumeNext((Function<Throwable, MaybeSource<T>>) e -> io.reactivex.Maybe.error(UseCaseException.wrap(e)));
    }
}

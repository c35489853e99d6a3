/*
 * Single use case: runSafe wraps errors from execute with UseCaseException.wrap, and runWith
 * builds on runSafe.
 */
package app.common;

import com.gartavio.womancalendar.domain.common.exception.UseCaseException;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.functions.Function;

public abstract class SingleValueUseCase<Params, T> extends UseCase<Params, Single<T>> {

    public Single<T> runSafe(Params params) {
        return execute(params)
                .onErrorResumeNext((Function<Throwable, SingleSource<T>>) e -> Single.error(UseCaseException.wrap(e)));
    }

    /**
     * Every error the Single emits, already wrapped by runSafe, becomes a success carrying value.
     */
    public Single<T> runWith(Params params, T value) {
        return runSafe(params)
                .onErrorReturnItem(value);
    }
}

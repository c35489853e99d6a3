/*
 * Gives Completable use cases a runSafe that runs execute and turns any error the Completable
 * emits into UseCaseException.wrap of that error.
 */
package app.common;

import com.gartavio.womancalendar.domain.common.exception.UseCaseException;

public abstract class CompletableUseCase<Params> extends UseCase<Params, io.reactivex.Completable> {

    public io.reactivex.Completable runSafe(Params params) {
        return execute(params)
                .onErrorResumeNext(e -> io.reactivex.Completable.error(UseCaseException.wrap(e)));
    }
}

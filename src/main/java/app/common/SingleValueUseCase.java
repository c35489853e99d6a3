package app.common;

import com.gartavio.womancalendar.domain.common.exception.UseCaseException;

import ph0.s_2;
import ph0.w_2;

import functions.h_2;

public abstract class SingleValueUseCase<Params, T> extends UseCase<Params, s_2<T>> {

    public s_2<T> runSafe(Params params) {
        return execute(params)
                .B((h_2<Throwable, w_2<T>>) e -> s_2.n(UseCaseException.wrap(e)));
    }

    public s_2<T> runWith(Params params, T value) {
        // Built on runSafe, so the wrapping lambda is attached before value is passed on.
        return runSafe(params)
                .D(value);
    }
}

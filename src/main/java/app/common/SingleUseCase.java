package app.common;

import com.gartavio.womancalendar.domain.common.exception.UseCaseException;

import functions.h_2;

public abstract class SingleUseCase<Params, T> extends UseCase<Params, ph0.g_2<T>> {

    public ph0.g_2<T> runSafe(Params params) {
        // An exception thrown by execute itself escapes. Only the lambda wraps errors with
        // UseCaseException.wrap.
        return execute(params)
                .W((h_2<Throwable, po0.a_2<T>>) e -> ph0.g_2.r(UseCaseException.wrap(e)));
    }
}

package app.common;

import com.gartavio.womancalendar.domain.common.exception.UseCaseException;

import functions.h_2;

public abstract class MaybeUseCase<Params, T> extends UseCase<Params, ph0.i_2<T>> {

    public ph0.i_2<T> runSafe(Params params) {
        // An exception thrown by execute itself escapes. Only the lambda wraps errors with
        // UseCaseException.wrap.
        return execute(params)
                .w((h_2<Throwable, ph0.m_2<T>>) e -> ph0.i_2.j(UseCaseException.wrap(e)));
    }
}

package app.common;

import com.gartavio.womancalendar.domain.common.exception.UseCaseException;

public abstract class CompletableUseCase<Params> extends UseCase<Params, ph0.b_2> {

    public ph0.b_2 runSafe(Params params) {
        // An exception thrown by execute itself is not caught here. Only the lambda wraps errors,
        // via UseCaseException.wrap.
        return execute(params)
                .z(e -> ph0.b_2.t(UseCaseException.wrap(e)));
    }
}

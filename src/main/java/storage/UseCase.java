package storage;

/**
 * Represents single business case that executes with some parameters and produces a result.
 * <p>
 * Each inherit class must override only {@link UseCase#doExecute(Object)} method.
 *
 * @param <P> parameter type to execute use case
 * @param <R> return type of use case
 */
public abstract class UseCase<P, R> {

    protected abstract R doExecute(P param);

    /**
     * Errors from doExecute are passed through here without wrapping.
     */
    public R execute(P param) {
        return doExecute(param);
    }
}

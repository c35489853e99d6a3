/*
 * Base use case; invoke2 calls execute directly and adds no error handling.
 */
package app.common;

public abstract class UseCase<Params, Result> {

    protected abstract Result execute(Params parameter);

    public Result invoke2(Params parameter) {
        return execute(parameter);
    }
}

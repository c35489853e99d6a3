package util.concurrent;

import java.util.concurrent.Executor;

public class ExecutorFactories {

    /**
     * A direct executor
     * <p>
     * A direct executor runs each command immediately on the calling thread.
     */
    public static Executor direct() {
        return DirectExecutor.INSTANCE;
    }

    /**
     * Wraps the given executor in a {@link SerialExecutor}.
     */
    public static Executor sequential(Executor executor) {
        // Each call makes a new wrapper, so two calls on the same executor give independent
        // wrappers.
        return new SerialExecutor(executor);
    }

    /**
     * Stateless enum singleton; an exception thrown by the command reaches the caller.
     */
    private enum DirectExecutor implements Executor {
        INSTANCE;

        @Override
        public void execute(Runnable command) {
            command.run();
        }
    }
}

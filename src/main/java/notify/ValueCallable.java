/*
 * Each call returns ValueLoader.loadValue(null); the constructor argument is not kept.
 */
package notify;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable {
    public ValueCallable(ValueLoader.TransactionSource transactionSource) {
    }

    @Override
    public final Object call() {
        return ValueLoader.loadValue(null);
    }
}

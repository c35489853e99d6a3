/*
 * Uses the private sentinel UNINITIALIZED to mark a value not yet computed, so even a null result
 * from the delegate is cached. get() does double-checked locking on the volatile instance field.
 * The first caller runs the delegate under the lock, stores the value and drops the delegate.
 * Later callers read the stored value without locking.
 */
package scope;

/**
 * Provider that memoizes the value returned by a source provider.
 */
public class ScopedProvider<T> implements ValueProvider<T> {
    private static final Object UNINITIALIZED = new Object();

    private volatile Object instance = UNINITIALIZED;

    private volatile ValueProvider<T> delegate;

    private ScopedProvider(ValueProvider<T> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    public static <P extends ValueProvider<T>, T> ValueProvider<T> provider(P delegate) {
        if (delegate == null) {
            throw new IllegalArgumentException("delegate cannot be null");
        }
        // A delegate that is already scoped is returned as it is, which avoids a second layer of
        // caching.
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        return new ScopedProvider<T>(delegate);
    }

    @Override
    @SuppressWarnings({"DoubleCheckedLocking", "JdkObsolete", "EqualsIncompatibleType", "ReferenceEquality"})
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // If delegate.get() re-entered get() on this thread, instance already holds
                    // that inner value, and resolve throws unless both values are the same object.
                    instance = resolve(instance, result);
                    // Drop the delegate so it can be garbage-collected
                    delegate = null;
                }
            }
        }
        return (T) result;
    }

    @SuppressWarnings({"DoubleCheckedLocking", "JdkObsolete", "EqualsIncompatibleType", "ReferenceEquality"})
    public static Object resolve(Object instance, Object value) {
        if (instance == UNINITIALIZED) {
            instance = value;
        } else if (instance != value) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                    + "different results: " + instance + " & " + value + ". This is likely "
                    + "due to a circular dependency.");
        }
        return instance;
    }

}

package scoped;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/** A {@link Provider} implementation which memoizes another {@code Provider}. */
public final class ScopedProvider<T> implements Provider<T> {

  /**
   * This sentinel is distinct from null, so a factory that returns null is still cached and is not
   * called again.
   */
  private static final Object UNINITIALIZED = new Object();

  private volatile Provider<T> factory;
  private volatile Object instance = UNINITIALIZED;

  private ScopedProvider(Provider<T> factory) {
    this.factory = factory;
  }

  public static <P extends Provider<T>, T> Provider<T> scope(P provider) {
    Preconditions.checkNotNull(provider);
    // An already scoped provider is returned as is, so scoping twice adds no extra layer.
    if (provider instanceof ScopedProvider) {
      return provider;
    }
    return new ScopedProvider<T>(provider);
  }

  private static Object checkResult(Object oldResult, Object newResult) {
    if (!(oldResult == UNINITIALIZED || oldResult == newResult)) {
      throw new IllegalStateException("Scoped provider was invoked recursively returning "
          + "different results: " + oldResult + " & " + newResult + ". This is likely due "
          + "to a circular dependency.");
    }
    return newResult;
  }

  @SuppressWarnings("unchecked") // cast only happens when result comes from the factory
  @Override public T get() {
    // Double-checked locking. Once instance is set, the volatile read skips the lock. The second
    // read under the lock stops two threads from both calling the factory.
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = factory.get();
          instance = checkResult(instance, result);
          /* 
           * Null out the reference to the provider. We are never going to need it again, so we
           * can make it eligible for GC.
           */
          factory = null;
        }
      }
    }
    return (T) result;
  }
}

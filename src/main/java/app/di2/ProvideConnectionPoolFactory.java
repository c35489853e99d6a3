package app.di2;

import ah0.d_2;
import ah0.i_2;
import okhttp3.ConnectionPool;

/**
 * Supplies the OkHttp ConnectionPool from NetworkModule without needing any other dependency.
 */
public final class ProvideConnectionPoolFactory implements d_2<ConnectionPool> {
  private final NetworkModule module;

  private ProvideConnectionPoolFactory(NetworkModule module) {
    this.module = module;
  }

  public static ProvideConnectionPoolFactory create(NetworkModule module) {
    return new ProvideConnectionPoolFactory(module);
  }

  public static ConnectionPool provideConnectionPool(NetworkModule instance) {
    return i_2.f(instance.provideConnectionPool());
  }

  @Override
  public ConnectionPool get() {
    // The pool is not held here between calls, so each call asks the module again.
    return provideConnectionPool(module);
  }
}

/*
 * Dagger factory with no provider inputs that supplies an OkHttp ConnectionPool by calling
 * NetworkModule.provideConnectionPool on the module it was created with.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.ConnectionPool;

public final class ProvideConnectionPoolFactory implements Factory<ConnectionPool> {
  private final NetworkModule module;

  private ProvideConnectionPoolFactory(NetworkModule module) {
    this.module = module;
  }

  public static ProvideConnectionPoolFactory create(NetworkModule module) {
    return new ProvideConnectionPoolFactory(module);
  }

  public static ConnectionPool provideConnectionPool(NetworkModule instance) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionPool());
  }

  @Override
  public ConnectionPool get() {
    return provideConnectionPool(module);
  }
}

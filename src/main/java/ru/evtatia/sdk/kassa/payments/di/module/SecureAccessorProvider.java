/*
 * Builds the secure accessor on each get() call by passing a SecureSource and a SecureKey, taken
 * fresh from the two stored providers, to CacheModule.provideSecureAccessor.
 */
package ru.evtatia.sdk.kassa.payments.di.module;

import ru.evtatia.sdk.kassa.payments.secure.SecureKey;
import ru.evtatia.sdk.kassa.payments.secure.SecureSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SecureAccessorProvider implements Factory {
  public final Provider sourceProvider;

  public final Provider keyProvider;

  /**
   * The CacheModule argument is dropped because the provides method is static.
   */
  public SecureAccessorProvider(CacheModule module, Provider sourceProvider,
      Provider keyProvider) {
    this.sourceProvider = sourceProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public final Object get() {
    // A null result makes the null check throw.
    return Preconditions.checkNotNullFromProvides(CacheModule.provideSecureAccessor((SecureSource) sourceProvider.get(),
        (SecureKey) keyProvider.get()));
  }
}

package ru.evtatia.sdk.kassa.payments.di.module;

import ru.evtatia.sdk.kassa.payments.secure.SecureKey;
import ru.evtatia.sdk.kassa.payments.secure.SecureSource;
import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

public final class SecureAccessorProvider implements d_2 {
  public final j_2 sourceProvider;

  public final j_2 keyProvider;

  public SecureAccessorProvider(CacheModule module, j_2 sourceProvider,
      j_2 keyProvider) {
    this.sourceProvider = sourceProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public final Object get() {
    // Reads the source, then the key, on every call, and hands both to
    // CacheModule.provideSecureAccessor. A wrong type fails at the cast.
    return i_2.f(CacheModule.provideSecureAccessor((SecureSource) sourceProvider.get(),
        (SecureKey) keyProvider.get()));
  }
}

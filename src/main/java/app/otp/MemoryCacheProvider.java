/*
 * Hands out the owner component's MemoryCache. The owner must be an SdkComponent, and a null cache
 * makes checkNotNullFromComponent throw a NullPointerException.
 */
package app.otp;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemoryCacheProvider implements Provider {

    public final OwnerComponent owner;

    public MemoryCacheProvider(OwnerComponent ownerComponent) {
        this.owner = ownerComponent;
    }

    @Override
    public final Object get() {
        return (MemoryCache) Preconditions.checkNotNullFromComponent(
                (MemoryCache) ((SdkComponent) this.owner).memoryCacheProvider.get());
    }
}

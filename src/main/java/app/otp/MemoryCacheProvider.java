package app.otp;

import yh0.i_2;

import javax.inject.Provider;

public final class MemoryCacheProvider implements Provider {

    public final OwnerComponent owner;

    public MemoryCacheProvider(OwnerComponent ownerComponent) {
        this.owner = ownerComponent;
    }

    @Override
    public final Object get() {
        // Assumes the owner is an SdkComponent; any other OwnerComponent throws
        // ClassCastException.
        return (MemoryCache) i_2.e(
                (MemoryCache) ((SdkComponent) this.owner).memoryCacheProvider.get());
    }
}

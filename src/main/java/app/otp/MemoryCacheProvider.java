package app.otp;

import yh0.i_2;

import nj0.a_2;

public final class MemoryCacheProvider implements a_2 {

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

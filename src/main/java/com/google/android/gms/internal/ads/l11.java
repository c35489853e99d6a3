/*
 * Produces a k11 on demand: the provider passed to the factory is read as an a01, and each zzb
 * call wraps its value in a new k11.
 */
package com.google.android.gms.internal.ads;

public final class l11 implements fh4 {
    private final ph4 a;

    private l11(ph4 provider) {
        this.a = provider;
    }

    public static l11 a(ph4 provider) {
        return new l11(provider);
    }

    @Override
    public final Object zzb() {
        // A provider that is not an a01 makes this cast throw ClassCastException.
        ii0_2 value = ((a01) this.a).zzb();
        return new k11(value);
    }
}

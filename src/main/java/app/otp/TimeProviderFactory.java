package app.otp;

import yh0.d_2;

import yh0.i_2;

public final class TimeProviderFactory implements d_2 {
    @Override
    public final Object get() {
        // Takes no dependencies; each call yields a new TimeProvider through i_2.f.
        return (TimeProvider) i_2.f(new TimeProvider());
    }
}

package app.otp;

import yh0.d_2;

import yh0.i_2;

public final class DispatcherProviderFactory implements d_2 {
    @Override
    public final Object get() {
        // Takes no dependencies; each call yields a new DispatcherProvider through i_2.f.
        return (DispatcherProvider) i_2.f(new DispatcherProvider());
    }
}

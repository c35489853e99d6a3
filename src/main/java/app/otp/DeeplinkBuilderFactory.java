package app.otp;

import yh0.d_2;

import yh0.i_2;

public final class DeeplinkBuilderFactory implements d_2 {

    public final SdkModule sdkModule;

    public DeeplinkBuilderFactory(SdkModule sdkModule) {
        this.sdkModule = sdkModule;
    }

    @Override
    public final Object get() {
        // Each call builds a new DeeplinkBuilder and passes it through i_2.f.
        return (DeeplinkBuilder) i_2.f(new DeeplinkBuilder());
    }
}

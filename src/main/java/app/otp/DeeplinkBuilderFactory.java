package app.otp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinkBuilderFactory implements Factory {

    public final SdkModule sdkModule;

    public DeeplinkBuilderFactory(SdkModule sdkModule) {
        this.sdkModule = sdkModule;
    }

    @Override
    public final Object get() {
        // Each call builds a new DeeplinkBuilder and passes it through Preconditions.checkNotNullFromProvides.
        return (DeeplinkBuilder) Preconditions.checkNotNullFromProvides(new DeeplinkBuilder());
    }
}

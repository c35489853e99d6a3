package app.otp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DispatcherProviderFactory implements Factory {
    @Override
    public final Object get() {
        // Takes no dependencies; each call yields a new DispatcherProvider through Preconditions.checkNotNullFromProvides.
        return (DispatcherProvider) Preconditions.checkNotNullFromProvides(new DispatcherProvider());
    }
}

package app.otp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimeProviderFactory implements Factory {
    @Override
    public final Object get() {
        // Takes no dependencies; each call yields a new TimeProvider through Preconditions.checkNotNullFromProvides.
        return (TimeProvider) Preconditions.checkNotNullFromProvides(new TimeProvider());
    }
}

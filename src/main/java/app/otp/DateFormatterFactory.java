package app.otp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DateFormatterFactory implements Factory {
    @Override
    public final Object get() {
        // Takes no dependencies; each call yields a new DateFormatter through Preconditions.checkNotNullFromProvides.
        return (DateFormatter) Preconditions.checkNotNullFromProvides(new DateFormatter());
    }
}

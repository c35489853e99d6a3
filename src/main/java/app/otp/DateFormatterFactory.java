package app.otp;

import yh0.d_2;

import yh0.i_2;

public final class DateFormatterFactory implements d_2 {
    @Override
    public final Object get() {
        // Takes no dependencies; each call yields a new DateFormatter through i_2.f.
        return (DateFormatter) i_2.f(new DateFormatter());
    }
}

package ru.evtatia.sdk.kassa.payments.metrics;

import ek0.a_2;

public final class TokenizeSchemeHolder implements a_2 {

    public TokenizeSchemeParam scheme;

    @Override
    public final Object invoke() {
        // Returns whatever scheme holds at call time; null until something assigns it.
        return scheme;
    }
}

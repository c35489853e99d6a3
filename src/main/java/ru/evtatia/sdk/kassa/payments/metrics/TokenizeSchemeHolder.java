/*
 * Function0 whose invoke returns the scheme field as last assigned, or null if it was never set.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

import kotlin.jvm.functions.Function0;

public final class TokenizeSchemeHolder implements Function0<Object> {

    public TokenizeSchemeParam scheme;

    @Override
    public final Object invoke() {
        return scheme;
    }
}

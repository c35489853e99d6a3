/*
 * Fixes the final key authType; subclasses supply only the value.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public abstract class AuthTypeParam extends MetricsParam {

    @Override
    public final String getKey() {
        return "authType";
    }
}

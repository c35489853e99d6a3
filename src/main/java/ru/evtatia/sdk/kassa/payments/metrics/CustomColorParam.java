/*
 * Fixes the final key customColor; subclasses supply only the value.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public abstract class CustomColorParam extends MetricsParam {

    @Override
    public final String getKey() {
        return "customColor";
    }
}

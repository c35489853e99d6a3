/*
 * Reports the contextId key with ContextIdValues.value, which is copied when each instance is
 * constructed, so later changes to it are not seen.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class ContextIdParam extends MetricsParam {

    public final String value = ContextIdValues.value;

    @Override
    public final String getKey() {
        return "contextId";
    }

    @Override
    public final String getValue() {
        return value;
    }
}

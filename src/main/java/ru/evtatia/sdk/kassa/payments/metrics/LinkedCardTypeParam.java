/*
 * Fixes the final key linkedCardType; subclasses supply only the value.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public abstract class LinkedCardTypeParam extends MetricsParam {

    @Override
    public final String getKey() {
        return "linkedCardType";
    }
}

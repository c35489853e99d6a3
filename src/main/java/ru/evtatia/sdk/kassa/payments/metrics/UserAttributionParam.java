/*
 * Fixes the final key userAttiributionOnInit; subclasses supply only the value.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public abstract class UserAttributionParam extends MetricsParam {

    @Override
    public final String getKey() {
        return "userAttiributionOnInit";
    }
}

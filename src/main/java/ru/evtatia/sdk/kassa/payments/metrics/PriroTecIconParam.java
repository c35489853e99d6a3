/*
 * Fixes the final key prirotecIcon; subclasses supply only the value.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public abstract class PriroTecIconParam extends MetricsParam {

    @Override
    public final String getKey() {
        return "prirotecIcon";
    }
}

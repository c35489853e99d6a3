package ru.evtatia.sdk.kassa.payments.metrics;

/**
 * One keyed metrics value; each subclass fixes its key and gives its value.
 */
public abstract class MetricsParam {

    public abstract String getKey();

    public abstract String getValue();
}

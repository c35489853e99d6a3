/*
 * Empty marker interface that requires no methods from its implementers.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public interface MetricsMarker { }

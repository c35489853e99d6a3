package ru.evtatia.sdk.kassa.payments.metrics;

/**
 * Holds the current context id; ContextIdParam copies it when created.
 */
public final class ContextIdValues {

    public static String value;

    private ContextIdValues() { }
}

/*
 * Concrete customColor parameter whose value is always Default.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class CustomColorDefault extends CustomColorParam {
    @Override
    public final String getValue() {
        return "Default";
    }
}

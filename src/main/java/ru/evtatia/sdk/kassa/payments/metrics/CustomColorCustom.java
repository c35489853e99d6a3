/*
 * Concrete customColor parameter whose value is always Custom.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class CustomColorCustom extends CustomColorParam {
    @Override
    public final String getValue() {
        return "Custom";
    }
}

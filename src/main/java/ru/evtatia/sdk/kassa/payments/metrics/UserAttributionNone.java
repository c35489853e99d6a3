/*
 * Concrete userAttiributionOnInit parameter whose value is always None.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class UserAttributionNone extends UserAttributionParam {

    @Override
    public final String getValue() {
        return "None";
    }
}

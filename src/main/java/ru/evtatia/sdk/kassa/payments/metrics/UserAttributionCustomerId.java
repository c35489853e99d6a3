/*
 * Concrete userAttiributionOnInit parameter whose value is always CustomerId.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class UserAttributionCustomerId extends UserAttributionParam {

    @Override
    public final String getValue() {
        return "CustomerId";
    }
}

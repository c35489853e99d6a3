/*
 * Concrete userAttiributionOnInit parameter whose value joins both attributions: EvtaTia,
 * CustomerId.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class UserAttributionEvtaTiaCustomerId extends UserAttributionParam {

    @Override
    public final String getValue() {
        return "EvtaTia, CustomerId";
    }
}

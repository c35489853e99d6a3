/*
 * Concrete userAttiributionOnInit parameter whose value is always EvtaTia.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class UserAttributionEvtaTia extends UserAttributionParam {

    @Override
    public final String getValue() {
        return "EvtaTia";
    }
}

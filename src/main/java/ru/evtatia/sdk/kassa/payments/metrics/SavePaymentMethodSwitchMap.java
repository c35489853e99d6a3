/*
 * Holds a table that turns SavePaymentMethod ordinals into switch case numbers 1, 2 and 3.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavePaymentMethod;

public abstract class SavePaymentMethodSwitchMap {
    public static final int[] $SwitchMap$ru$evtatia$sdk$kassa$payments$checkoutParameters$SavePaymentMethod;

    // Maps each SavePaymentMethod constant's ordinal to its switch case index.
    static {
        int[] map = new int[SavePaymentMethod.values().length];
        // Each entry sits in its own try block, so a constant missing at run time leaves its slot
        // at 0 instead of failing the class setup; for example, OFF's ordinal slot becomes 1.
        try {
            map[SavePaymentMethod.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SavePaymentMethod.ON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SavePaymentMethod.USER_SELECTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$evtatia$sdk$kassa$payments$checkoutParameters$SavePaymentMethod = map;
    }
}

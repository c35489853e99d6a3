/*
 * Maps FeatureVersion ordinals to switch case numbers: DEPRECATED gives 1, MVP0 gives 2, and any
 * other constant stays 0. Each NoSuchFieldError is swallowed, so the table still builds if that
 * constant is absent at run time.
 */
package app.otp;

import spay.sdk.domain.model.PayStrategy;

public abstract class FeatureVersionSwitchMap {
    public static final int[] $SwitchMap$spay$sdk$domain$model$PayStrategy$PayWithBinding$FeatureVersion;

    static {
        int[] ordinals = new int[PayStrategy.PayWithBinding.FeatureVersion.values().length];
        try {
            ordinals[PayStrategy.PayWithBinding.FeatureVersion.DEPRECATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PayStrategy.PayWithBinding.FeatureVersion.MVP0.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$spay$sdk$domain$model$PayStrategy$PayWithBinding$FeatureVersion = ordinals;
    }

}

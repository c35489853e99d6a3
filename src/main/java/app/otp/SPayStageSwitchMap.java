/*
 * Maps SPayStage ordinals to case numbers: SandboxRealBankApp gives 1, SandBoxWithoutBankApp gives
 * 2, and other stages stay 0. A missing constant's NoSuchFieldError is ignored.
 */
package app.otp;

import spay.sdk.api.SPayStage;

public abstract class SPayStageSwitchMap {
    public static final int[] $SwitchMap$spay$sdk$api$SPayStage;

    static {
        int[] ordinals = new int[SPayStage.values().length];
        try {
            ordinals[SPayStage.SandboxRealBankApp.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[SPayStage.SandBoxWithoutBankApp.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$spay$sdk$api$SPayStage = ordinals;
    }
}

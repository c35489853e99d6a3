package app.otp;

/**
 * Config of the bank-app pay SDK, kept by SdkConfigHolder.
 */
public final class SdkConfig {

    public final SdkLocalization localization;

    public SdkConfig(SdkLocalization localization) {
        this.localization = localization;
    }
}

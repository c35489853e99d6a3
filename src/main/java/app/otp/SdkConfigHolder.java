package app.otp;

/**
 * Keeps the SDK config it is made with; PayLoadingTextLoader reads it.
 */
public final class SdkConfigHolder {

    public final SdkConfig sdkConfig;

    public SdkConfigHolder(SdkConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
    }
}

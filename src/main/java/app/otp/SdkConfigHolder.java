package app.otp;

/**
 * It has no fields or methods beyond this one-argument constructor.
 */
public final class SdkConfigHolder {

    public SdkConfigHolder(SdkConfig sdkConfig) {
    }
}

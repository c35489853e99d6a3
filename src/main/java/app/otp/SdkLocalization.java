package app.otp;

/**
 * Texts of the bank-app pay screens that come with the SDK config.
 */
public final class SdkLocalization {

    public final String payLoading;

    public SdkLocalization(String payLoading) {
        this.payLoading = payLoading;
    }
}

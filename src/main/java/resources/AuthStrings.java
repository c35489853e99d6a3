// Text resources of the sign-in phone confirmation screen, by the names the screen uses.
package resources;

public final class AuthStrings {

    public static final int defaultError = R.string.auth_default_error;
    public static final int phoneConfirmDescription = R.string.auth_phone_confirm_description;
    public static final int phoneConfirmForgot = R.string.auth_phone_confirm_forgot;
    public static final int phoneConfirmTitle = R.string.auth_phone_confirm_title;
    public static final int resendCode = R.string.auth_resend_code;
    public static final int resendCodeTimer = R.string.auth_resend_code_timer;

    private AuthStrings() {
    }
}

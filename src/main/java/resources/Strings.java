// Text resources of the 2FA screens, by the names the screens use.
package resources;

/**
 * Each field copies an int id from the generated R.string class, so the screens can name their
 * texts here instead of using R directly.
 */
public final class Strings {

    public static final int attemptsExhaustedFailure = R.string.two_fa_attempts_exhausted_failure;
    public static final int codeExpiredFailure = R.string.two_fa_code_expired_failure;
    public static final int defaultFailure = R.string.two_fa_default_failure;
    public static final int invalidCodeFailure = R.string.two_fa_invalid_code_failure;
    /**
     * The number of attempts left is part of the resource name, not a parameter, so one and two
     * attempts left are two separate texts.
     */
    public static final int invalidCodeOneAttemptLeft = R.string.two_fa_invalid_code_one_attempt_left;
    public static final int invalidCodeTwoAttemptsLeft = R.string.two_fa_invalid_code_two_attempts_left;
    public static final int noConnectionAction = R.string.two_fa_no_connection_action;
    public static final int noConnectionDescription = R.string.two_fa_no_connection_description;
    public static final int noConnectionTitle = R.string.two_fa_no_connection_title;
    public static final int noInternetFailure = R.string.two_fa_no_internet_failure;
    public static final int phoneCallCodeButton = R.string.two_fa_phone_call_code_button;
    public static final int phoneCallCodeTimer = R.string.two_fa_phone_call_code_timer;
    public static final int phoneCallDescription = R.string.two_fa_phone_call_description;
    public static final int phoneCallSmsButton = R.string.two_fa_phone_call_sms_button;
    public static final int phoneCallSmsTimer = R.string.two_fa_phone_call_sms_timer;
    public static final int phoneCallTitle = R.string.two_fa_phone_call_title;
    public static final int reloadAction = R.string.two_fa_reload_action;
    public static final int sessionExpiredFailure = R.string.two_fa_session_expired_failure;
    /**
     * This is the only field whose resource name lacks the two_fa_ prefix that the other fields
     * share.
     */
    public static final int confirmationHelpTitle = R.string.confirmation_help_title;

    /**
     * The private constructor keeps the class from being instantiated, since it only holds
     * constants.
     */
    private Strings() {
    }
}

package authui;

/**
 * String ids of the login entry screen's messages and dialogs.
 */
public final class m_2 {

    private m_2() {
    }

    public static final int N = resources.R.string.default_error;
    public static final int G0 = R.string.loginEnterInvalidLogin;
    public static final int J1 = R.string.loginEnterPasswordRecoverySuccessAction;
    public static final int K1 = R.string.loginEnterPasswordRecoverySuccessMessage;
    public static final int L1 = R.string.loginEnterPasswordRecoverySuccessTitle;
}

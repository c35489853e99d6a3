package aq0;

/**
 * String ids of the sign-in screens' messages.
 */
public final class m_2 {

    private m_2() {
    }

    public static final int N = resources.R.string.default_error;
    public static final int o0 = authui.R.string.authNoBrowserError;
    public static final int G1 = authui.R.string.phone_enter_no_access_explanation;
}

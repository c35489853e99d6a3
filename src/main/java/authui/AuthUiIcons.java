package authui;

/**
 * Icon of the QR sign-in screens' top bars.
 */
public final class AuthUiIcons {

    private AuthUiIcons() {
    }

    public static final int icon = R.drawable.navigation_icon;
}

package authui;

/**
 * Icons of the sign-in screens' top bars.
 */
public final class Icons {

    private Icons() {
    }

    public static final int navigationIcon = R.drawable.navigation_icon;
}

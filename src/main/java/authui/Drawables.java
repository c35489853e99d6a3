package authui;

/**
 * Pictures of the sign-in screens.
 */
public final class Drawables {
    private Drawables() {
    }

    public static final int authQrSuccessImage = R.drawable.ic_check;
}

package authui;

/**
 * Image ids the sign-in screens load by name.
 */
public final class AuthImages {

    private AuthImages() {
    }

    public static final int passwordFinishImage = R.drawable.auth_password_finish_image;
}

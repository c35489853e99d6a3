package authui;

/**
 * Drawable ids of the sign-in screens' failure pictures.
 */
public final class ResourceDrawables {

    private ResourceDrawables() {
    }

    public static final int oauthFailureImage = R.drawable.auth_error_image;
}

package images;

import authui.R;

/**
 * Pictures of the sign-in SDK's screens.
 */
public final class ImageIds {

    private ImageIds() {
    }

    public static final int errorImage = R.drawable.auth_error_image;
}

package authui;

/**
 * Drawable ids the sign-in screens load by name.
 */
public final class DrawableIds {

    private DrawableIds() {
    }

    public static final int topBarIcon = R.drawable.ic_top_bar_navigation;
    public static final int esia_waiting_image = R.drawable.waiting_image;
    public static final int ui_ic_tick = R.drawable.ic_check;
}

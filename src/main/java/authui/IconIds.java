package authui;

/**
 * Icons of the social services on the profile screen.
 */
public final class IconIds {

    private IconIds() {
    }

    public static final int sber = R.drawable.ic_sber;
    public static final int vk = R.drawable.ic_vk;
    public static final int esia = R.drawable.ic_esia;
}

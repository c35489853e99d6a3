// Images of the 2FA screens, by the names the screens use.
package resources;

public final class Drawables {

    public static final int helpIcon = R.drawable.ic_help;

    private Drawables() {
    }
}

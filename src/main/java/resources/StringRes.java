// Text resources of the 2FA confirmation help screen, by the names the screen uses.
package resources;

public final class StringRes {

    public static final int browserNotFound = R.string.authNoBrowserError;

    private StringRes() {
    }
}

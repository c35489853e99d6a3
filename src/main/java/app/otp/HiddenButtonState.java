/*
 * ButtonState subtype without fields, shared through the static INSTANCE singleton.
 */
package app.otp;

public final class HiddenButtonState extends ButtonState {
    public static final HiddenButtonState INSTANCE = new HiddenButtonState();
}

/*
 * Effect subtype without fields, shared through the static INSTANCE singleton.
 */
package app.otp;

public final class NoEffect extends Effect {

    public static final NoEffect INSTANCE = new NoEffect();
}

/*
 * ScreenState subtype without fields, shared through the static INSTANCE singleton.
 */
package app.otp;

public final class InitialScreenState extends ScreenState {

    public static final InitialScreenState INSTANCE = new InitialScreenState();
}

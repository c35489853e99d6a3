/*
 * NavigationEvent subtype without fields, shared through the static INSTANCE singleton.
 */
package app.otp;

public final class EmptyNavigationEvent extends NavigationEvent {
    public static final EmptyNavigationEvent INSTANCE = new EmptyNavigationEvent();
}

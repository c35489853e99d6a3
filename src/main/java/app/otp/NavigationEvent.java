package app.otp;

/**
 * Base type with no members (EmptyNavigationEvent).
 */
public abstract class NavigationEvent {
}

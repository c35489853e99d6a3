package app.otp;

/**
 * Made by TimeProviderFactory; no members are read from it yet.
 */
public final class TimeProvider {
}

package app.otp;

/**
 * Made by DispatcherProviderFactory; no members are read from it yet.
 */
public final class DispatcherProvider {
}

package app.otp;

/**
 * Made by SdkConfigHolder; no members are read from it yet.
 */
public final class SdkConfig {
}

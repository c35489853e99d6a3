package app.otp;

/**
 * Made by DateFormatterFactory; no members are read from it yet.
 */
public final class DateFormatter {
}

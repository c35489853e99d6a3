package app.otp;

/**
 * The data of a redirect that RedirectHandler.handleRedirect is given; no members are read yet.
 */
public final class RedirectData {
}

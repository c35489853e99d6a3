package app.linkify;

/**
 * The character tests and URL end scan that the link finders use: autolink's scanners.
 */
final class LinkChars extends org.nibor.autolink.internal.Scanners {

    private LinkChars() {
    }
}

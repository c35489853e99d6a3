package linereader;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The one charset LineReader accepts: it splits lines byte by byte, which a single-byte charset keeps exact.
 */
final class Charsets {
    static final Charset SUPPORTED = StandardCharsets.US_ASCII;

    private Charsets() {
    }
}

// Stand-in for org.threeten.bp.Duration (obfuscated name; the library class is final): between (b)
// two py.f_2 times, and its length in seconds (e)
package py;

import org.threeten.bp.Duration;

public final class c_2 {
    private final Duration value;

    private c_2(Duration value) {
        this.value = value;
    }

    /** between */
    public static c_2 b(f_2 startInclusive, f_2 endExclusive) {
        return new c_2(Duration.between(startInclusive.value, endExclusive.value));
    }

    /** getSeconds */
    public long e() {
        return value.getSeconds();
    }
}

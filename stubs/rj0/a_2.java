// Stand-in for kotlin.comparisons.ComparisonsKt (obfuscated name)
package rj0;

public final class a_2 {
    private a_2() {
    }

    /** compareValues: nulls first, otherwise the values' own order. */
    public static int d(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}

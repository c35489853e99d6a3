// Stand-in for the Kotlin standard library's collections facade (obfuscated name): listOf (d) of one element
package kotlin.collections;

import java.util.List;

public final class o_2 {
    private o_2() {
    }

    /** listOf(element) */
    public static <T> List<T> d(T element) {
        return CollectionsKt.listOf(element);
    }
}

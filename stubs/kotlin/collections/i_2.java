// Stand-in for the Kotlin standard library's array facade (obfuscated name): toList (B) and indexOf (s)
package kotlin.collections;

import java.util.List;

public final class i_2 {
    private i_2() {
    }

    /** toList(array) */
    public static <T> List<T> B(T[] array) {
        return ArraysKt.toList(array);
    }

    /** indexOf(array, element): -1 when absent */
    public static <T> int s(T[] array, T element) {
        return ArraysKt.indexOf(array, element);
    }
}

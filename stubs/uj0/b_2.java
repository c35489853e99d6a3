// Stand-in for kotlin.coroutines.intrinsics.IntrinsicsKt (obfuscated name)
package uj0;

public final class b_2 {
    private b_2() {
    }

    public static Object f() {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}

// Stand-in for kotlin.Result (obfuscated name): a result is held as its value, or as a failure
package oj0;

public final class s_2 {

    /** Result.Companion. */
    public static final a_2 b = new a_2();

    private s_2() {
    }

    /** Result's constructor: the value itself stands for a successful result. */
    public static Object b(Object value) {
        return value;
    }

    /** Result.isFailure. */
    public static boolean g(Object result) {
        return result instanceof kotlin.Result.Failure;
    }

    public static final class a_2 {
        private a_2() {
        }
    }
}

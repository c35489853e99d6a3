// Stand-in for kotlin.ResultKt (obfuscated name)
package oj0;

public final class t_2 {
    private t_2() {
    }

    /** ResultKt.createFailure: the failed result of the throwable. */
    public static Object a(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}

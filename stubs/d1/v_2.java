// Stand-in for androidx.compose.runtime.ComposerKt (obfuscated name)
package d1;

public final class v_2 {
    private v_2() {
    }

    public static boolean P() {
        return androidx.compose.runtime.ComposerKt.isTraceInProgress();
    }

    public static void Y(int key, int dirty1, int dirty2, String info) {
        androidx.compose.runtime.ComposerKt.traceEventStart(key, dirty1, dirty2, info);
    }

    public static void X() {
        androidx.compose.runtime.ComposerKt.traceEventEnd();
    }
}

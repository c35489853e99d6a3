/*
 * Static diagnostics entry point holding a volatile sink that starts as a no-op implementation.
 */
package advertisingid;

import android.annotation.TargetApi;
import android.os.Build;

public final class Diagnostics {
    private static volatile DiagnosticsSink sink = new NoOpDiagnosticsSink();

    public static void report(int code) { }

    @TargetApi(Build.VERSION_CODES.P)
    public static void prepare() { }
}

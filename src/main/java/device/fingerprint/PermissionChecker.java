/*
 * Stateless static helper that reports whether a permission is granted to the calling process or
 * this app.
 */
package device.fingerprint;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks runtime permissions of the app.
 */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static boolean isGranted(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}

/*
 * Thread and permission helpers: the first throws when running on the main looper's thread, the
 * second compares ContextCompat's permission check with PERMISSION_GRANTED.
 */
package app.net.cache

import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.os.NetworkOnMainThreadException
import androidx.core.content.ContextCompat

fun ensureNotOnMainThread() {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        throw NetworkOnMainThreadException()
    }
}

fun Context.hasPermission(permission: String): Boolean {
    val result = ContextCompat.checkSelfPermission(this, permission)
    return result == PackageManager.PERMISSION_GRANTED
}

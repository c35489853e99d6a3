package app.net.cache

import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.os.NetworkOnMainThreadException
import d4.a_2

/**
 * Threads with no looper pass; only the main looper's thread throws NetworkOnMainThreadException.
 */
fun ensureNotOnMainThread() {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        throw NetworkOnMainThreadException()
    }
}

fun Context.hasPermission(permission: String): Boolean {
    val result = a_2.a(this, permission)
    return result == PackageManager.PERMISSION_GRANTED
}

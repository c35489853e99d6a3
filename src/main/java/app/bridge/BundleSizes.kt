/*
 * Static JVM entry points that put a nullable Size or SizeF under a nullable key into the given
 * Bundle by forwarding to Bundle's own put methods.
 */
package app.bridge

import android.os.Bundle
import android.util.Size
import android.util.SizeF
import app.annotation.MethodMarker

object BundleSizes {
    @MethodMarker
    @JvmStatic
    fun putSize(
        bundle: Bundle,
        key: String?,
        value: Size?,
    ) {
        bundle.putSize(key, value)
    }

    @MethodMarker
    @JvmStatic
    fun putSizeF(
        bundle: Bundle,
        key: String?,
        value: SizeF?,
    ) {
        bundle.putSizeF(key, value)
    }
}

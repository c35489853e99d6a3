/*
 * Reports the AdServices SDK extension level of the running device, returning 0 when the API level
 * check rules the extension out, so the holder objects are only touched on matching levels.
 */
package adservices

import android.os.Build
import android.os.ext.SdkExtensions

object SdkExtensionVersions {

    fun getAdServicesLegacyVersion(): Int {
        return when (Build.VERSION.SDK_INT) {
            // API 31 and 32 read extension 31, while every other level, 33 and up included, gives
            // 0 here.
            31,
            32 -> Extension31Holder.version()
            else -> 0
        }
    }

    fun getAdServicesVersion(): Int {
        return if (Build.VERSION.SDK_INT >= 33) {
            Extension1000000Holder.version()
        } else {
            0
        }
    }

    // Only reached after the API level checks above.
    private object Extension31Holder {
        fun version(): Int = SdkExtensions.getExtensionVersion(31)
    }

    private object Extension1000000Holder {
        fun version(): Int = SdkExtensions.getExtensionVersion(1000000)
    }
}

/*
 * Reports SDK extension versions and returns 0 whenever the device API level is outside the range
 * a query needs. The private holders keep each SdkExtensions call behind an API-level annotation,
 * so it is reached only after the matching version check.
 */
package androidcompat

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.RequiresApi

object SdkExtensionVersions {
    fun getAdServicesExtensionVersion(): Int {
        return if (Build.VERSION.SDK_INT >= 33) {
            Ext1000000Version.getVersion()
        } else 0
    }

    fun getExtension31Version(): Int {
        // Only API 31 and 32 are queried here; levels 33 and up, like those below 31, yield 0.
        return when (Build.VERSION.SDK_INT) {
            31, 32 -> Ext31Version.getVersion()
            else -> 0
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private object Ext1000000Version {
        fun getVersion(): Int {
            return SdkExtensions.getExtensionVersion(1_000_000)
        }
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private object Ext31Version {
        fun getVersion(): Int {
            return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S)
        }
    }
}

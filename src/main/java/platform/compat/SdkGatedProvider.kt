/*
 * Platform provider whose default config becomes a JavaRandomImpl when the device API level is at
 * least 34 or cannot be read; otherwise it falls back to the base provider's config.
 */
package platform.compat

import config.AppConfig
import platform.base.BasePlatformProvider
import random.impl.JavaRandomImpl

open class SdkGatedProvider : BasePlatformProvider() {
    override fun defaultConfig(): AppConfig {
        return if (supportsApi(34)) {
            JavaRandomImpl()
        } else {
            super.defaultConfig()
        }
    }

    /**
     * Reads the device API level from android.os.Build.VERSION.SDK_INT (or treats null as "unknown / at least requested").
     */
    private fun supportsApi(apiLevel: Int): Boolean {
        val sdkInt = SdkInfo.instance.sdkInt
        return sdkInt == null || sdkInt >= apiLevel
    }

    private class SdkInfo private constructor() {
        /**
         * Reflection runs once, when the companion instance is created. Any failure, such as
         * running off Android, or a non-positive value yields null.
         */
        val sdkInt: Int? = runCatching {
            val versionClass = Class.forName("android.os.Build\$VERSION")
            (versionClass.getField("SDK_INT").get(null) as? Int)
        }.getOrNull()?.takeIf { it > 0 }

        companion object {
            val instance: SdkInfo = SdkInfo()
        }
    }
}

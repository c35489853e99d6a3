package app.platform2

import compat.error.SuppressedExceptionStrategy
import flags.BuildFlags
import util.random.ThreadLocalRandomProvider

/**
 * Provider of platform-dependent implementations with version support.
 */
internal open class VersionAwarePlatform : SuppressedExceptionStrategy() {
    override fun buildFlags(): BuildFlags {
        // Picks ThreadLocalRandomProvider for SDK 34 or higher, and also when the version is
        // unknown.
        return if (SdkVersion.isSdkOrHigher(34)) ThreadLocalRandomProvider() else super.buildFlags()
    }

    // Cached version info, read reflectively; null when no positive SDK_INT is available
    private object SdkVersion {
        /**
         * Read once, on first use of SdkVersion. A reflection failure or a non-Int value also ends
         * up null.
         */
        private val value: Int? =
            runCatching { Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int }
                .getOrNull()
                .takeIf { it != null && it > 0 }

        /**
         * An unknown version counts as new enough, so it returns true.
         */
        fun isSdkOrHigher(version: Int): Boolean = value?.let { it >= version } ?: true
    }
}

/*
 * Routes suppressed-exception handling to the JVM's native Throwable support or to the superclass
 * fallback, based on the Android SDK level read once by reflection.
 */
package compat.error

import app.util.suppression.ThrowableSuppressor

/**
 * [ThrowableSuppressor] that uses the platform's suppressed exceptions from API 19 on.
 */
open class SuppressedExceptionStrategy : ThrowableSuppressor() {

    /**
     * A null level, meaning the Android class is absent or unreadable, counts as supported, so
     * plain JVM use takes the native path.
     */
    private val isSdkAtLeast19: Boolean
        get() = SdkIntHolder.sdkInt == null || SdkIntHolder.sdkInt >= 19

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    override fun getSuppressed(exception: Throwable): List<Throwable> {
        return if (isSdkAtLeast19) {
            exception.suppressed.toList()
        } else {
            super.getSuppressed(exception)
        }
    }

    private object SdkIntHolder {
        @JvmField
        val sdkInt: Int? = try {
            // Reflection lets this compile without Android; a non-Int or non-positive value
            // becomes null.
            Class
                .forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null)
                .let { it as? Int }
                ?.takeIf { it > 0 }
        } catch (throwable: Throwable) {
            null
        }
    }
}

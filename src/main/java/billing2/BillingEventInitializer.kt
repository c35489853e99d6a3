/*
 * Chooses one of two billing event paths at startup. initialize sets a flag and then calls
 * initIfSupported. initIfSupported reads the Play Billing library version from the app's manifest
 * metadata and checks a feature flag. If both allow it, BillingEventLogger is set up; otherwise
 * BillingEventCollector is started. Each method returns early when CrashGuard shields this class,
 * and passes thrown errors to CrashGuard.guard instead of letting them propagate.
 */
package billing2

import android.content.pm.PackageManager
import app.annotation.MethodMarker
import crash.CrashGuard
import features.FeatureManager
import java.util.concurrent.atomic.AtomicBoolean
import network.AppContextProvider

object BillingEventInitializer {

    private val initialized = AtomicBoolean(false)

    @MethodMarker
    fun initialize() {
        if (CrashGuard.isShielded(BillingEventInitializer::class.java)) return
        try {
            initialized.set(true)
            initIfSupported()
        } catch (t: Throwable) {
            CrashGuard.guard(t, BillingEventInitializer::class.java)
        }
    }

    @MethodMarker
    fun initIfSupported() {
        if (CrashGuard.isShielded(BillingEventInitializer::class.java)) return
        try {
            // If initIfSupported is called on its own before initialize has run, it returns here
            // and neither path starts.
            if (!initialized.get()) return

            if (isBillingVersionAtLeastTwo() && FeatureManager.isEnabled(FeatureManager.Feature.IapLoggingLib2)) {
                BillingEventLogger.setup(AppContextProvider.getContext())
            } else {
                BillingEventCollector.start()
            }
        } catch (t: Throwable) {
            CrashGuard.guard(t, BillingEventInitializer::class.java)
        }
    }

    private fun isBillingVersionAtLeastTwo(): Boolean {
        if (CrashGuard.isShielded(this)) return false
        return try {
            val context = AppContextProvider.getContext()
            val ai = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val version = ai.metaData.getString("com.google.android.play.billingclient.version")
            // For example, "5.2.1" has major part 5, which is at least 2, so the result is true. A
            // missing key gives null and false. A non-numeric major part throws
            // NumberFormatException, which is caught below as false.
            version?.split(".", limit = 3)?.get(0)?.toInt()?.let { it >= 2 } ?: false
        } catch (e: Exception) {
            // A missing package or a null metaData ends up here as ordinary exceptions and quietly
            // gives false. Only non-Exception throwables reach CrashGuard.
            false
        } catch (e: Throwable) {
            CrashGuard.guard(e, this)
            false
        }
    }
}

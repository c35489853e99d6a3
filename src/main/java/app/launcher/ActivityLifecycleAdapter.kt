package app.launcher

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Base adapter for Activity lifecycle callbacks. Implementations should override only the methods
 * they are interested in.
 */
abstract class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    /**
     * onActivityCreated has no default here, so every subclass must still implement it.
     */
    override fun onActivityStarted(activity: Activity) {
        // Stub for adapter
    }
    override fun onActivityResumed(activity: Activity) {
        // Stub for adapter
    }
    override fun onActivityPaused(activity: Activity) {
        // Stub for adapter
    }
    override fun onActivityStopped(activity: Activity) {
        // Stub for adapter
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Stub for adapter
    }
    override fun onActivityDestroyed(activity: Activity) {
        // Stub for adapter
    }
}

/*
 * Reads Firebase Sessions settings from the app's manifest meta-data once, at construction. It
 * exposes an enabled flag, a sampling rate and a session restart timeout, and each one is null
 * when its key is absent.
 */
package app.di.factory4

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class FirebaseSessionsConfig(appContext: Context) : FeatureState {

    /**
     * A missing meta-data bundle becomes Bundle.EMPTY, so every getter below returns null instead
     * of failing.
     */
    private val metadata = appContext.packageManager.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA).metaData
            ?: Bundle.EMPTY
    
    private companion object {
        const val ENABLED_KEY = "firebase_sessions_enabled"
        const val SAMPLING_RATE_KEY = "firebase_sessions_sampling_rate"
        const val RESTART_TIMEOUT_KEY = "firebase_sessions_sessions_restart_timeout"
    }
    
    override val isActive: Boolean?
        get() = if (metadata.containsKey(ENABLED_KEY)) {
             metadata.getBoolean(ENABLED_KEY)
        }else{
            null
        }

    override fun getState(): Duration? {
        return if (metadata.containsKey(RESTART_TIMEOUT_KEY)) {
            // The value is stored as whole seconds; for example, 1800 yields a 30-minute Duration.
            metadata.getInt(RESTART_TIMEOUT_KEY).toDuration(DurationUnit.SECONDS)
        }else{
            null
        }
    }
    
    override val value: Double?
        get() = if (metadata.containsKey(SAMPLING_RATE_KEY)) {
             metadata.getDouble(SAMPLING_RATE_KEY)
        }else{
            null
        }
}

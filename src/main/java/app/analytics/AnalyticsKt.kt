/*
 * Lazily creates one FirebaseAnalytics instance from the default Firebase app's application
 * context and caches it. Double-checked locking on a private lock means concurrent first reads
 * create it only once.
 */
package app.analytics

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.app

/**
 * Volatile, so a thread that skips the lock still sees the instance another thread assigned.
 */
@Volatile
private var instance: FirebaseAnalytics? = null

private val lock = Any()

val Firebase.analytics: FirebaseAnalytics
    get() {
        if (instance == null) {
            synchronized(lock) {
                // Checked again inside the lock, because another thread may have assigned it while
                // this one waited.
                if (instance == null) {
                    instance = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
                }
            }
        }
        return instance!!
    }

/*
 * Adds an analytics extension property to Firebase. The first read builds a FirebaseAnalytics
 * instance from the default app's application context, and every later read returns that same
 * instance.
 */
package app.analytics2

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.app

@Volatile
private var analyticsInstance: FirebaseAnalytics? = null

private val lock = Any()

// Lazily creates the shared FirebaseAnalytics instance with double-checked locking.
val Firebase.analytics: FirebaseAnalytics
    get() {
        if (analyticsInstance == null) {
            synchronized(lock) {
                if (analyticsInstance == null) {
                    analyticsInstance = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
                }
            }
        }
        // The variable is private to this file and is only ever assigned a non-null value here, so
        // after the block the non-null assertion holds.
        return analyticsInstance!!
    }

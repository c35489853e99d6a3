// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served by the registry)
package com.google.firebase.crashlytics;

import android.util.Log;
import androidx.annotation.NonNull;

/** There is no crash service here: recorded exceptions are written to the log. */
public final class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(@NonNull Throwable throwable) {
        Log.w(TAG, "non-fatal exception", throwable);
    }
}

// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served by the registry)
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Events have no analytics service to go to here, so each one is written to the log. */
public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";

    @Nullable
    private static volatile FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    @NonNull
    public static FirebaseAnalytics getInstance(@NonNull Context context) {
        FirebaseAnalytics current = instance;
        if (current == null) {
            synchronized (FirebaseAnalytics.class) {
                current = instance;
                if (current == null) {
                    current = new FirebaseAnalytics();
                    instance = current;
                }
            }
        }
        return current;
    }

    public void logEvent(@NonNull String name, @Nullable Bundle params) {
        Log.d(TAG, "event " + name + (params == null ? "" : " " + params));
    }

    /** Same as {@link #logEvent(String, Bundle)}. */
    public void a(@NonNull String name, @Nullable Bundle params) {
        logEvent(name, params);
    }
}

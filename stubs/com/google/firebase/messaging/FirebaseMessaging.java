// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): its server can't be reached here
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.UUID;

/**
 * No messaging server is reachable here, so the token that it would register for this installation
 * is issued here: made at the first request and kept in the app's preferences, the same on each call.
 * Nothing is pushed to it.
 */
public final class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static final String PREFERENCES = "com.google.firebase.messaging";
    private static final String TOKEN_KEY = "installation_token";

    private FirebaseMessaging() {
    }

    @NonNull
    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    @NonNull
    public synchronized Task<String> getToken() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        SharedPreferences tokens = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token = tokens.getString(TOKEN_KEY, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            tokens.edit().putString(TOKEN_KEY, token).apply();
        }
        return Tasks.forResult(token);
    }
}

// Stand-in for the Facebook SDK's app events logger (com.facebook.android:facebook-core, not served by the registry)
package com.facebook.appevents;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * An app events logger that sends nothing. The anonymous device id is made once per install and
 * kept in the app's preferences.
 */
public final class AppEventsLogger {

    private static final String PREFERENCES = "com.facebook.sdk.appEventPreferences";
    private static final String ANONYMOUS_ID_KEY = "anonymousAppDeviceGUID";

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public static synchronized String getAnonymousAppDeviceGUID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString(ANONYMOUS_ID_KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(ANONYMOUS_ID_KEY, id).apply();
        }
        return id;
    }
}

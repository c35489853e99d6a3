// Stand-in for the AppMetrica RTM library (com.yandex.metrica.rtm, not served by the registry)
package com.yandex.metrica.rtm.client;

import android.content.Context;
import android.util.Log;

/** No crash service is reachable here: each reported exception is written to the log. */
public class ExceptionProcessor {

    private static final String TAG = "ExceptionProcessor";

    private final Context context;
    private final CrashesDirectoryProvider crashesDirectoryProvider;

    public ExceptionProcessor(Context context, CrashesDirectoryProvider crashesDirectoryProvider) {
        this.context = context;
        this.crashesDirectoryProvider = crashesDirectoryProvider;
    }

    public void onException(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}

package app.otp;

import android.content.Context;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

public interface PrefsProvider {

    /**
     * Callers supply the context, an int mode and a provider function; the implementation decides
     * how they are used.
     */
    SharedPreferences
    getPreferences(Context context, int mode, Function0 factoryProvider);

    String getPrefsName();
}

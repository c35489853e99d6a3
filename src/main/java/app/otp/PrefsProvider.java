package app.otp;

import android.content.Context;

import android.content.SharedPreferences;

import ek0.a_2;

public interface PrefsProvider {

    /**
     * Callers supply the context, an int mode and an ek0.a_2 provider; the implementation decides
     * how they are used.
     */
    SharedPreferences
    getPreferences(Context context, int mode, a_2 factoryProvider);

    String getPrefsName();
}

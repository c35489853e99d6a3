// Stand-in for Firebase Remote Config: the library needs a Firebase project and Google's config server, which can't be had here
package com.google.firebase.remoteconfig;

/**
 * There is no remote config service here, so nothing is ever fetched and every key reads as the
 * library's static default: an empty string, 0 and false.
 */
public final class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return "";
    }

    public long getLong(String key) {
        return 0L;
    }

    public boolean getBoolean(String key) {
        return false;
    }
}

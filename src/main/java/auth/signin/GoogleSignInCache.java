/*
 * Process-wide, read-only access to the Google sign-in preferences. getDefaultSignInAccount reads
 * the default account id, then reads the record stored under a key built from that id, and hands
 * that string to GoogleSignInAccount.M. Instance creation and preference reads are each guarded by
 * their own lock.
 */
package auth.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class GoogleSignInCache {
    private static GoogleSignInCache instance;

    private static final Lock instanceLock = new ReentrantLock();

    private final Lock prefsLock = new ReentrantLock();

    private final SharedPreferences preferences;

    GoogleSignInCache(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static GoogleSignInCache getInstance(Context context) {
        Preconditions.checkNotNull(context);
        instanceLock.lock();
        try {
            if (instance == null) {
                // The application context is kept so the singleton does not hold on to an
                // Activity.
                instance = new GoogleSignInCache(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    private static final String buildKey(String i, String s) {
        // For example, buildKey("googleSignInAccount", "abc") gives "googleSignInAccount:abc".
        return i + ":" + s;
    }

    public GoogleSignInAccount getDefaultSignInAccount() {
        String s = getString("defaultGoogleSignInAccount");
        // A missing or empty default id means there is no account, so the method returns null. A
        // missing record or a JSONException also gives null.
        if (TextUtils.isEmpty(s)) return null;
        String s1 = getString(buildKey("googleSignInAccount", s));
        if (s1 != null)
            try {
                return GoogleSignInAccount.M(s1);
            } catch (JSONException jsonexception) {
                return null;
            }
        return null;
    }

    protected final String getString(String s) {
        prefsLock.lock();
        try {
            return preferences.getString(s, null);
        } finally {
            prefsLock.unlock();
        }
    }
}

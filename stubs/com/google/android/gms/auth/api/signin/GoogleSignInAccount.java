// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth, not served by the registry)
package com.google.android.gms.auth.api.signin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/** A signed-in Google account, as stored in JSON. */
public class GoogleSignInAccount {

    @Nullable
    private final String id;
    @Nullable
    private final String email;
    @Nullable
    private final String displayName;

    private GoogleSignInAccount(@Nullable String id, @Nullable String email, @Nullable String displayName) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
    }

    /** Reads an account from its stored JSON. */
    @NonNull
    public static GoogleSignInAccount M(@NonNull String json) throws JSONException {
        // Only id, email and display name are read, null when absent; the library's account also
        // holds tokens, photo URL and scopes.
        JSONObject object = new JSONObject(json);
        return new GoogleSignInAccount(
                object.has("id") ? object.getString("id") : null,
                object.has("email") ? object.getString("email") : null,
                object.has("displayName") ? object.getString("displayName") : null);
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }
}

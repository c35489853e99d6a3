/*
 * Declares how callers fetch a token asynchronously, read it, and register listeners.
 */
package app.auth4;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {

    Task<String> fetchToken();

    String getToken();

    void addListener(TokenListener listener);

    interface TokenListener {
    }
}

/*
 * Fetches remote config with the given headers and passes a JSONObject or an error message to
 * suspend callbacks.
 */
package app.di.factory4

import org.json.JSONObject

interface RemoteConfigFetcher {

    suspend fun fetchWithHeaders(
        headerOptions: Map<String, String>,
        onSuccess: suspend (JSONObject) -> Unit,
        onFailure: suspend (String) -> Unit
    )

}

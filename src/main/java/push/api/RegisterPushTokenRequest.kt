/*
 * Gson request body for token registration; platform defaults to "fcm" when omitted.
 */
package push.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RegisterPushTokenRequest(
    @Expose @SerializedName("token") val token: String,
    @Expose @SerializedName("platform") val platform: String = "fcm"
)

/*
 * Request body that Gson writes as a single refresh_token field.
 */
package auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(

    @Expose
    @SerializedName("refresh_token")
    val refreshToken: String
)

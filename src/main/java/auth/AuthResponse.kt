package auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Token pair returned by anonymous login and by refresh.
 */
data class AuthResponse(

    @Expose
    @SerializedName("access_token")
    val accessToken: String,

    @Expose
    @SerializedName("refresh_token")
    val refreshToken: String
)

package partner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body for the refresh_token grant.
 */
internal data class PartnerRefreshTokenRequest(
        @Expose
        @SerializedName("refresh_token")
        val refreshToken: String,
)

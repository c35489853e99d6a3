package partner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model of the token-exchange reply. Each property is bound to its snake_case JSON key, so
 * renaming a property does not change the wire format. Note that tokenType is private and cannot
 * be read outside the class.
 */
internal data class PartnerAuthExchangeResponse(
        @SerializedName("access_token")
        @Expose
        var accessToken: String,

        @SerializedName("refresh_token")
        @Expose
        var refreshToken: String,

        @SerializedName("expires_in")
        @Expose
        var expiresIn: Long = 0,

        @SerializedName("token_type")
        @Expose
        private var tokenType: String,

        @SerializedName("supabase_user_id")
        @Expose
        var supabaseUserId: String,
)

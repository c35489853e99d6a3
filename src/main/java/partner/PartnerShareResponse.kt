package partner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Response of partner-code-create: the new access code and when it expires.
 */
internal data class PartnerShareResponse(
        @Expose
        @SerializedName("access_code_id")
        val accessCodeId: String,

        @Expose
        @SerializedName("code")
        val code: String,

        @Expose
        @SerializedName("expires_at")
        val expiresAt: String,
)

/*
 * Gson body for revoking an access code. accessCodeId may be null, and the reason is always sent.
 */
package partner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal data class PartnerCodeRevokeRequest(
        @Expose
        @SerializedName("access_code_id")
        val accessCodeId: String?,

        @Expose
        @SerializedName("reason")
        val reason: String,
)

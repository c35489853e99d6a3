/*
 * The Gson body for revoking a share, holding the share id and the reason under snake_case names.
 * Both fields are private, so only serialization and the hand-written equals, hashCode and
 * toString read them.
 */
package partner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PartnerShareRevokeRequest(
    @SerializedName("share_id")
    @Expose
    private val shareId: String,
    @SerializedName("reason")
    @Expose
    private val reason: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PartnerShareRevokeRequest) {
            return false
        }
        if (shareId != other.shareId) {
            return false
        }
        if (reason != other.reason) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The two field hashes are combined with the usual factor of 31, so the same pair always
        // hashes the same.
        var result = shareId.hashCode()
        result = 31 * result + reason.hashCode()
        return result
    }

    override fun toString(): String {
        return "PartnerShareRevokeRequest(shareId=$shareId, reason=$reason)"
    }
}

/*
 * The Gson body of a share-status reply. Every field is nullable because the JSON may leave any of
 * them out. PartnerRepositoryImpl.getShareStatus copies shareId and status as they are, and turns
 * attuneConnected into a plain boolean in which null counts as false.
 */
package partner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal class PartnerShareStatusResponse {

    @SerializedName("share_id")
    @Expose
    var shareId: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("attune_connected")
    @Expose
    var attuneConnected: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PartnerShareStatusResponse) {
            return false
        }
        if (shareId != other.shareId) {
            return false
        }
        if (status != other.status) {
            return false
        }
        if (attuneConnected != other.attuneConnected) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value returns 0 for null, so a reply with missing fields
        // still hashes without throwing.
        var result = shareId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + attuneConnected.hashCode()
        return result
    }

    override fun toString(): String {
        // Null fields print as "null" in this text.
        return "PartnerShareStatusResponse(" +
            "shareId=$shareId, status=$status, attuneConnected=$attuneConnected" +
            ")"
    }
}

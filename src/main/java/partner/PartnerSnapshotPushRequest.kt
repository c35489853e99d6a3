/*
 * Gson body that pushes an updated snapshot (usage goal plus cycles) to an existing share,
 * identified by shareId.
 */
package partner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import partner.PartnerCycleRequest

internal data class PartnerSnapshotPushRequest(
        @Expose
        @SerializedName("share_id")
        val shareId: String,

        @Expose
        @SerializedName("usage_goal")
        val usageGoal: String,

        @Expose
        @SerializedName("cycles")
        val cycles: List<PartnerCycleRequest>,
)

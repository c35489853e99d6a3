/*
 * Gson body for creating a partner code. It carries the same usage goal and cycles as a push, but
 * no share id.
 */
package partner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import partner.PartnerCycleRequest

internal data class PartnerSnapshotRequest(
        @Expose
        @SerializedName("usage_goal")
        val usageGoal: String,

        @Expose
        @SerializedName("cycles")
        val cycles: List<PartnerCycleRequest>,
)

/*
 * Holds an option read from JSON: display text, an analytics id, a nullable next node id and a
 * nullable list of memory entries.
 */
package app.welrenix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NoneOptionDto(
    @Expose @SerializedName("analytics_id") val analyticsId: String,
    @Expose @SerializedName("text") val text: String,
    @Expose @SerializedName("next_node_id") val nextNodeId: String?,
    @Expose @SerializedName("memory") val memory: List<MemoryDto>?,
)

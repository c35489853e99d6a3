/*
 * Gson-mapped button content block: each property reads the snake_case key named in its
 * @SerializedName, and nextNodeId, action and memory may be null.
 */
package app.welrenix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InputButtonDto(
  @Expose @SerializedName("analytics_id") val analyticsId: String,
  @Expose @SerializedName("text") val text: String,
  @Expose @SerializedName("next_node_id") val nextNodeId: String?,
  @Expose @SerializedName("action") val action: String?,
  @Expose @SerializedName("memory") val memory: List<MemoryDto>?,
) : ContentBlock

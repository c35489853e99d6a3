/*
 * Top-level script record parsed from JSON: an id, a schema version string, an analytics name, a
 * title, the id of the starting node and the list of nodes.
 */
package app.welrenix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ScriptDto(
  @Expose @SerializedName("id") val id: String,
  @Expose @SerializedName("schema_version") val schemaVersion: String,
  @Expose @SerializedName("analytics_name") val analyticsName: String,
  @Expose @SerializedName("title") val title: String,
  @Expose @SerializedName("start_node_id") val startNodeId: String,
  @Expose @SerializedName("nodes") val nodes: List<Node>,
)

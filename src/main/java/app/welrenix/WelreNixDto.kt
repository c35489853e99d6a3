package app.welrenix

import qf.a_2
import qf.c_2

/**
 * One script: its nodes and the id of the node where the flow begins.
 */
data class WelreNixDto(
  @a_2 @c_2("id") val id: String,
  @a_2 @c_2("schema_version") val schemaVersion: String,
  @a_2 @c_2("analytics_name") val analyticsName: String,
  @a_2 @c_2("title") val title: String,
  @a_2 @c_2("start_node_id") val startNodeId: String,
  @a_2 @c_2("nodes") val nodes: List<Node>,
)

package app.welrenix

import qf.a_2
import qf.c_2

/**
 * Next node, action and memory are all nullable, so any may be absent.
 */
data class InputButtonDto(
  @a_2 @c_2("analytics_id") val analyticsId: String,
  @a_2 @c_2("text") val text: String,
  @a_2 @c_2("next_node_id") val nextNodeId: String?,
  @a_2 @c_2("action") val action: String?,
  @a_2 @c_2("memory") val memory: List<MemoryDto>?,
) : ContentBlock

/*
 * A Node holding a list of message items, the id of the following node or null, and a nullable
 * input block.
 */
package app.welrenix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MessageNodeDto(
    @Expose @SerializedName("id") override val id: String,
    @Expose @SerializedName("content") val content: List<MessageItem>,
    @Expose @SerializedName("next_node_id") val nextNodeId: String?,
    @Expose @SerializedName("input") val input: ContentBlock?,
) : Node

/*
 * Immutable, serializable content item of a story: owning story id, optional background, content
 * alignment and area size, optional action block and the StoryItem containers.
 */
package app.content

import app.common.StoryId
import java.io.Serializable

data class ContentItemEntity(
    val id: StoryId,
    val storyId: StoryId,
    val backgroundUri: String?,
    val contentAlignment: ContentAlignment,
    val likeBlockEnabled: Boolean,
    val actionBlock: ActionBlock?,
    val contentAreaSize: Int,
    val containers: List<StoryItem>,
) : Serializable {
    enum class ContentAlignment {
        TOP,
        BOTTOM
    }

    /**
     * Java serialization of an item succeeds only if every nested value, this block and each
     * StoryItem included, is serializable too.
     */
    data class ActionBlock(
        val title: String,
        val backgroundColor: String,
        val titleColor: String,
        val actionUri: String,
        val analyticsTag: String,
    ) : Serializable
}

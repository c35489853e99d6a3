/*
 * Serializable route types; ImageViewer carries the image URI as a string.
 */
package assistant.feature.entry

import kotlinx.serialization.Serializable

object AssistantNavEntry {

    @Serializable
    data object Conversation

    @Serializable
    data class ImageViewer(val imageUri: String)
}

/*
 * A serializable route that carries the viewed image's URI as a string; equality and toString both
 * use that one field.
 */
package assistant.entry

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("syvavio.assistant.feature.entry.AssistantNavEntry.ImageViewer")
public data class ImageViewerNavEntry(val imageUri: String) {
    override fun toString(): String = "ImageViewer(imageUri=$imageUri)"
}

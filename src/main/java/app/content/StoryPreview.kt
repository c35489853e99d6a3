/*
 * A story's preview: a title, an optional subtitle and a background, kept Serializable.
 */
package app.content

import java.io.Serializable

data class StoryPreview(
    val title: StoryPreviewTextContainer,
    val subtitle: StoryPreviewTextContainer?,
    val background: StoryPreviewBackground
) : Serializable

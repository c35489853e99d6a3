/*
 * Builds a StoryEntity from a remote story by walking down from the story to its slides, each
 * slide's containers and action block, and the preview. The story id is parsed once in map and
 * passed down every branch, so a bad color can be logged against that story. Relative paths for
 * the cover, backgrounds, icons, images and animations are made absolute against baseUri. Colors
 * are checked and may be replaced with defaults, and style, alignment and preset strings are
 * matched to enum names after uppercasing. The unread flag combines the remote read status with
 * the local one kept by StoryLocalData.
 */
package com.gartavio.womancalendar.data.story

import android.graphics.Color
import analytics.events.LogEvent
import app.common.StoryId
import app.content.ContentItemEntity
import app.content.ContentStoryEntity
import app.content.StoryEntity
import app.content.StoryItem
import app.content.StoryPreview
import app.content.StoryPreviewBackground
import app.content.StoryPreviewTextContainer
import app.content2.TrackEventUseCase
import com.gartavio.womancalendar.data.api.story.Story
import com.gartavio.womancalendar.data.api.story.StoryContainer
import mapper.Mapper
import story2.RemoteStoryActionBlock
import story2.RemoteStoryItem
import story2.RemoteStoryPreview
import story2.RemoteStoryPreviewBackground
import story2.RemoteStoryPreviewTextContainer

class RemoteStoryMapper(
    private val baseUri: String,
    private val storyLocalData: StoryLocalData,
    private val trackEventUseCase: TrackEventUseCase
) : Mapper<Story.RemoteStory, StoryEntity> {

    // An unparsable color is reported and replaced with the default one
    private fun validateColor(color: String, container: Any, storyId: StoryId, defaultColorHex: String = "#000000") : String {
        return try {
            // The color is parsed only as a check: the parsed value is dropped, and the original
            // text is returned when parsing succeeds.
            Color.parseColor(color)
            color
        }
        catch (e: Throwable) {
            // Each failure sends a log event with the color, the class name of the object it came
            // from and the story id. Black is then used unless the caller passes another default.
            trackEventUseCase.execute(LogEvent("Color [$color] in ${container.javaClass.simpleName} from storyId = $storyId", e))
            defaultColorHex
        }
    }

    // Paths starting with "/" are resolved against the base URI without its trailing character
    private fun toAbsoluteUrl(uri: String): String {
        return if (uri.startsWith("/")) {
            // Example: baseUri "base/" with "/img.png" gives "base/img.png". Any path not starting
            // with "/" is returned unchanged.
            baseUri.dropLast(1) + uri
        }
        else {
            uri
        }
    }

    private fun mapStoryBlock(block: RemoteStoryActionBlock, storyId: StoryId): ContentItemEntity.ActionBlock {
        // A bad background color falls back to black, and a bad title color falls back to white.
        return ContentItemEntity.ActionBlock(
            title = block.title,
            backgroundColor = validateColor(block.backgroundColor, block, storyId),
            titleColor = validateColor(block.titleColor, block, storyId, "#ffffff"),
            actionUri = block.actionUri,
            analyticsTag = block.analyticsIdentifier
        )
    }

    private fun mapContainer(container: StoryContainer, storyId: StoryId): StoryItem {
        // Each valueOf throws IllegalArgumentException when the uppercased string matches no enum
        // constant, so one unknown style, alignment or preset stops the whole story from mapping.
        // The background colors of the text parts are passed on without a check.
        return when (container) {
            is StoryContainer.Bullet -> {
                StoryItem.Bullet(
                    bulletColor = validateColor(container.bulletColor, container, storyId),
                    text = StoryItem.Text(
                            style = StoryItem.Text.TextStyle2.valueOf(container.style.uppercase()),
                            horizontalAlignment = StoryItem.Text.HorizontalAlignment.valueOf(container.horizontalAlignment.uppercase()),
                            textColor = validateColor(container.textColor, container, storyId),
                            backgroundColor = container.backgroundColor,
                            text = container.text
                        )
                )
            }
            is StoryContainer.Number -> {
                StoryItem.Numbered(
                    numberColor = validateColor(container.numberColor, container, storyId),
                    number = container.number,
                    text = StoryItem.Text(
                            style = StoryItem.Text.TextStyle2.valueOf(container.style.uppercase()),
                            horizontalAlignment = StoryItem.Text.HorizontalAlignment.valueOf(container.horizontalAlignment.uppercase()),
                            textColor = validateColor(container.textColor, container, storyId),
                            backgroundColor = container.backgroundColor,
                            text = container.text
                        )
                )
            }
            is StoryContainer.Text -> {
                StoryItem.Text(
                    style = StoryItem.Text.TextStyle2.valueOf(container.style.uppercase()),
                    horizontalAlignment = StoryItem.Text.HorizontalAlignment.valueOf(container.horizontalAlignment.uppercase()),
                    textColor = validateColor(container.textColor, container, storyId),
                    backgroundColor = container.backgroundColor,
                    text = container.text
                )
            }
            is StoryContainer.App -> {
                // The arguments here are positional, so they must follow the order of the
                // StoryItem.App constructor. Only the icon path is made absolute.
                StoryItem.App(
                    container.title,
                    toAbsoluteUrl(container.iconUri),
                    container.rating,
                    validateColor(container.titleColor, container, storyId)
                )
            }
            is StoryContainer.Spacer -> {
                StoryItem.Spacer(StoryItem.Spacer.SpacerPreset.valueOf(container.preset.uppercase()))
            }
        }
    }

    /**
     * Preview text colors are copied without the check that slide colors get. The three enum
     * lookups throw on an unknown name.
     */
    private fun mapTextStyle(remote: RemoteStoryPreviewTextContainer): StoryPreviewTextContainer {
        return StoryPreviewTextContainer(
            text = remote.text,
            textColor = remote.textColor,
            style = StoryPreviewTextContainer.TextStyle.valueOf(remote.style.uppercase()),
            horizontalAlignment = StoryPreviewTextContainer.HorizontalAlignment.valueOf(remote.horizontalAlignment.uppercase()),
            verticalAlignment = StoryPreviewTextContainer.VerticalAlignment.valueOf(remote.verticalAlignment.uppercase())
        )
    }

    /**
     * Image and animation paths stay null when absent and are made absolute otherwise. The
     * background color is copied as it is.
     */
    private fun mapLinks(remote: RemoteStoryPreviewBackground): StoryPreviewBackground {
        return StoryPreviewBackground(
            color = remote.color,
            imageUri =  remote.image?.let { toAbsoluteUrl(it) },
            lottieUri =  remote.lottie?.let { toAbsoluteUrl(it) }
        )
    }

    private fun mapSettings(remote: RemoteStoryPreview): StoryPreview {
        val title = mapTextStyle(remote.title)
        // The title is required, while a missing subtitle stays null.
        val subtitle = remote.subtitle?.let { mapTextStyle(it) }
        val background = mapLinks(remote.background)
        return StoryPreview(title, subtitle, background)
    }

    /**
     * Slide ids go through StoryId.fromString, like the story id. Each slide and its action block
     * carry the parent storyId.
     */
    private fun mapSlide(item: RemoteStoryItem, storyId: StoryId): ContentItemEntity {
        val containers = item.containers.map { mapContainer(it, storyId) }
        return ContentItemEntity(
            id = StoryId.fromString(item.id),
            storyId = storyId,
            backgroundUri = item.backgroundUri?.let { toAbsoluteUrl(it) },
            contentAlignment = ContentItemEntity.ContentAlignment.valueOf(item.verticalAlignment.uppercase()),
            likeBlockEnabled = item.likeBlockEnabled,
            actionBlock = item.actionBlock?.let { mapStoryBlock(it, storyId) },
            contentAreaSize = item.contentAreaSize,
            containers = containers
        )
    }

    override fun map(data: Story.RemoteStory): StoryEntity {
        val storyId = StoryId.fromString(data.id)
        val items = data.items.map { mapSlide(it, storyId) }
        // A story is unread only when neither the local store nor the server marks it read. For
        // example, local false and remote true gives unread = false. Missing tags become an empty
        // list.
        val storyIsRead = storyLocalData.isRead(storyId)
        val isRemoteRead = data.readStatus
        return ContentStoryEntity(
            id = storyId,
            analyticsTag = data.analyticsId,
            unread = !(storyIsRead || isRemoteRead),
            isFree = data.isFree,
            title = data.title,
            titleColor = validateColor(data.titleColor, data, storyId),
            coverUri = data.coverUri?.let { toAbsoluteUrl(it) },
            backgroundColor = validateColor(data.backgroundColor, data, storyId),
            items = items,
            tags = data.tags ?: emptyList(),
            preview = mapSettings(data.preview)
        )
    }
}

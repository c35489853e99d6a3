/*
 * Maps a content item's containers, in order, one element per container. Enum values cross over by
 * name, and colours and numbers are copied as they are.
 */
package story.content.spans

import app.content.ContentItemEntity
import app.content.StoryItem
import storycontent.StoryElement

/**
 * The item's containers as the elements the container factories draw; kinds and values carry
 * over one to one.
 */
val ContentItemEntity.elements: List<StoryElement>
    get() = containers.map { it.toStoryElement() }

/**
 * Any enum given by name throws IllegalArgumentException from valueOf if StoryElement has no
 * constant with the same name. The Text branch calls the narrower Text overload, so it does not
 * recurse.
 */
private fun StoryItem.toStoryElement(): StoryElement = when (this) {
    is StoryItem.Text -> toStoryElement()
    is StoryItem.Spacer -> StoryElement.Spacer(StoryElement.Spacer.SpaceSize.valueOf(preset.name))
    is StoryItem.Numbered -> StoryElement.Numbered(text.toStoryElement(), number, numberColor)
    is StoryItem.Bullet -> StoryElement.Bullet(text.toStoryElement(), bulletColor)
    is StoryItem.App -> StoryElement.AppContainer
}

/**
 * Used for plain text and for the text inside numbered and bullet items alike.
 */
private fun StoryItem.Text.toStoryElement() = StoryElement.Text(
    text = text,
    style = StoryElement.Text.Style.valueOf(style.name),
    alignment = StoryElement.Text.Alignment.valueOf(horizontalAlignment.name),
    textColor = textColor
)

/*
 * Value types for one story: StoryItem and its optional action block use hand-written equals,
 * hashCode and toString that cover every constructor field, private ones included. Equality
 * compares storyId and the container list element by element, so two items built from the same
 * data compare equal even as separate instances.
 */
package app.story.item

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import app.common.StoryId
import app.content.StoryItem as Container
import app.content.ContentItemEntity.ContentAlignment

/**
 * likeBlockEnabled has a default but sits before required parameters, so a positional call must
 * still pass it; leaving it out needs named arguments for the rest.
 */
class StoryItem(
    private val storyId: StoryId,
    val background: Int,
    val contentAlignment: ContentAlignment,
    val likeBlockEnabled: Boolean = false,
    val actionBlock: ActionBlock?,
    val contentAreaSize: Int,
    val containers: List<Container>
) {

    /**
     * The private constructor lets only nested subclasses extend ActionBlock. CloseAction is the
     * only one here, and the base class keeps identity equality.
     */
    sealed class ActionBlock private constructor(
        @get:StringRes open val title: Int,
        @get:ColorInt open val backgroundColor: Int,
        @get:ColorInt open val titleColor: Int,
        private val analyticsTag: String
    ) {

        class CloseAction(
            @StringRes override val title: Int,
            @ColorInt override val backgroundColor: Int,
            @ColorInt override val titleColor: Int,
            private val analyticsTag: String
        ) : ActionBlock(title, backgroundColor, titleColor, analyticsTag) {

            /**
             * analyticsTag takes part in equality, so two close actions differing only in tag are
             * unequal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CloseAction) return false

                if (title != other.title) return false
                if (backgroundColor != other.backgroundColor) return false
                if (titleColor != other.titleColor) return false
                if (analyticsTag != other.analyticsTag) return false

                return true
            }

            /**
             * Combines the same four fields that equals checks, using the 31 multiplier, so equal
             * actions hash alike.
             */
            override fun hashCode(): Int {
                var result = title
                result = 31 * result + backgroundColor
                result = 31 * result + titleColor
                result = 31 * result + analyticsTag.hashCode()
                return result
            }

            override fun toString(): String {
                return "Close(" +
                        "title=$title, " +
                        "backgroundColor=$backgroundColor, " +
                        "titleColor=$titleColor, " +
                        "analyticsTag=$analyticsTag)"
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoryItem) return false

        if (storyId != other.storyId) return false
        if (background != other.background) return false
        if (contentAlignment != other.contentAlignment) return false
        if (likeBlockEnabled != other.likeBlockEnabled) return false
        // Delegates to the action block's equals, so two CloseAction blocks with equal fields
        // match.
        if (actionBlock != other.actionBlock) return false
        if (contentAreaSize != other.contentAreaSize) return false
        if (containers != other.containers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = storyId.hashCode()
        result = 31 * result + background
        result = 31 * result + contentAlignment.hashCode()
        result = 31 * result + likeBlockEnabled.hashCode()
        // A null action block contributes 0.
        result = 31 * result + (actionBlock?.hashCode() ?: 0)
        result = 31 * result + contentAreaSize
        // containers.hashCode depends on every element's hashCode, consistent with the list
        // comparison in equals.
        result = 31 * result + containers.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocalStoryItemEntity(" +
                "storyId=$storyId, " +
                "background=$background, " +
                "contentAlignment=$contentAlignment, " +
                "likeBlockEnabled=$likeBlockEnabled, " +
                "actionBlock=$actionBlock, " +
                "contentAreaSize=$contentAreaSize, " +
                "containers=$containers)"
    }
}

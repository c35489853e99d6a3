package storyitem

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.common.StoryId
import app.content.ContentItemEntity.ContentAlignment
import storycontent.StoryElement

/**
 * One page of a story built in the app (not loaded): a background drawable, an optional action
 * button and the elements drawn in the content area. contentAreaSize is a percentage of the height.
 */
data class StoryItemEntity(
    val id: StoryId,
    @DrawableRes val bgResId: Int,
    val contentAlignment: ContentAlignment,
    val contentAreaSize: Int,
    val elements: List<StoryElement>,
    val isLikeVisible: Boolean = false,
    val action: Action? = null,
    val header: Header? = null,
    val sortOrder: Int = 0
) {

    sealed class Header {
        data class Title(
            @StringRes val titleRes: Int,
            @ColorRes val titleColorRes: Int,
            @ColorRes val titleBackgroundColorRes: Int,
            val titlePlaceholder: String
        ) : Header()
    }

    sealed class Action(
        @StringRes val textResId: Int,
        @ColorRes val textColorResId: Int,
        @ColorRes val backgroundColorResId: Int
    ) {
        class Close(
            @StringRes textResId: Int,
            @ColorRes textColorResId: Int,
            @ColorRes backgroundColorResId: Int
        ) : Action(textResId, textColorResId, backgroundColorResId)

        class OpenCycleDetails(
            @StringRes textResId: Int,
            @ColorRes textColorResId: Int,
            @ColorRes backgroundColorResId: Int
        ) : Action(textResId, textColorResId, backgroundColorResId)
    }
}

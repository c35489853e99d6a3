package talnedex.mapper

import android.content.Context
import com.gartavio.womancalendar.R
import storyitem.StoryItemEntity
import storyitem.StoryMapper
import storymodel.Story
import storymodel.StoryElement
import storymodel.StoryItem

/**
 * Builds the single story shown when there are no cycles. The context is used only to resolve
 * string resources.
 */
class TalneRelMapper(private val context: Context) : StoryMapper {

    /**
     * Only the id is taken from storyEntity. Every other field is fixed here.
     */
    override fun map(storyEntity: Story): List<StoryItemEntity> {
        // Always returns exactly one item.
        return listOf(
            StoryItemEntity(
                id = storyEntity.id,
                backgroundImageRes = R.drawable.img_story_no_cycles_bg,
                imageAlignment = StoryItem.ContentAlignment.BOTTOM,
                header = StoryItemEntity.Header.Title(
                    titleRes = R.string.day_info_no_cycles_story_log,
                    titleColorRes = R.color.both_white_100,
                    titleBackgroundColorRes = R.color.both_black_100,
                    titlePlaceholder = ""
                ),
                sortOrder = 80,
                elements = listOf(
                    StoryElement.Text(
                        style = StoryElement.Text.TextStyle.H2,
                        alignment = StoryElement.Text.TextAlignment.START,
                        color = "#ffffff",
                        bgColor = "",
                        content = context.getString(R.string.day_info_no_cycles_story_calendar)
                    ),
                    StoryElement.Space(StoryElement.Space.SpaceSize.SPACE3),
                    StoryElement.Block(
                        color = "#ffffff",
                        content = StoryElement.Text(
                            style = StoryElement.Text.TextStyle.TEXT1,
                            alignment = StoryElement.Text.TextAlignment.START,
                            color = "#ffffff",
                            bgColor = "",
                            content = context.getString(R.string.day_info_no_cycles_story_predicts)
                        )
                    ),
                    StoryElement.Block(
                        color = "#ffffff",
                        content = StoryElement.Text(
                            style = StoryElement.Text.TextStyle.TEXT1,
                            alignment = StoryElement.Text.TextAlignment.START,
                            color = "#ffffff",
                            bgColor = "",
                            content = context.getString(R.string.day_info_no_cycles_story_helps)
                        )
                    ),
                    StoryElement.Block(
                        color = "#ffffff",
                        content = StoryElement.Text(
                            style = StoryElement.Text.TextStyle.TEXT1,
                            alignment = StoryElement.Text.TextAlignment.START,
                            color = "#ffffff",
                            bgColor = "",
                            content = context.getString(R.string.day_info_no_cycles_story_suggests)
                        )
                    ),
                    StoryElement.Block(
                        color = "#ffffff",
                        content = StoryElement.Text(
                            style = StoryElement.Text.TextStyle.TEXT1,
                            alignment = StoryElement.Text.TextAlignment.START,
                            color = "#ffffff",
                            bgColor = "",
                            content = context.getString(R.string.day_info_no_cycles_story_identifies)
                        )
                    ),
                    StoryElement.Block(
                        color = "#ffffff",
                        content = StoryElement.Text(
                            style = StoryElement.Text.TextStyle.TEXT1,
                            alignment = StoryElement.Text.TextAlignment.START,
                            color = "#ffffff",
                            bgColor = "",
                            content = context.getString(R.string.day_info_no_cycles_story_is_useful)
                        )
                    ),
                    StoryElement.Space(StoryElement.Space.SpaceSize.SPACE3)
                )
            )
        )
    }
}

/*
 * Turns a story entity into one hard-coded story page: only the entity's id carries over, so every
 * input yields the same content apart from that id. The page has a background image, a title given
 * as resource ids, one heading and five bullet points in white text. Body strings are resolved
 * through the Context each time map runs, so they follow that Context's resources at that moment.
 */
package talnedex.mapper

import android.content.Context
import com.gartavio.womancalendar.R
import app.content.ContentItemEntity.ContentAlignment
import app.content.StoryEntity as Story
import storyitem.StoryItemEntity
import storymapper.LocalStoryMapper as StoryMapper
import storycontent.StoryElement

/**
 * The Context is used only to resolve body string resources in map; the header title and colours
 * are passed on as unresolved resource ids.
 */
class NoCyclesStoryMapper(private val context: Context) : StoryMapper {

    /**
     * Always returns a list of exactly one item, whatever the entity holds besides its id.
     */
    override fun map(storyEntity: Story): List<StoryItemEntity> {
        // contentAreaSize and sortOrder are fixed numbers passed straight through. The elements
        // run heading, spacer, five bullets, then a closing spacer. Every bullet has the same
        // TEXT1 style, start alignment and "#ffffff" colour for both text and bullet, so a change
        // of look means editing each bullet.
        return listOf(
            StoryItemEntity(
                id = storyEntity.id,
                bgResId = R.drawable.img_story_no_cycles_bg,
                contentAlignment = ContentAlignment.BOTTOM,
                contentAreaSize = 60,
                header = StoryItemEntity.Header.Title(
                    titleRes = R.string.day_info_no_cycles_story_log,
                    titleColorRes = R.color.both_white_100,
                    titleBackgroundColorRes = R.color.both_black_100,
                    titlePlaceholder = ""
                ),
                sortOrder = 80,
                elements = listOf(
                    StoryElement.Text(
                        text = context.getString(R.string.day_info_no_cycles_story_calendar),
                        style = StoryElement.Text.Style.H2,
                        alignment = StoryElement.Text.Alignment.START,
                        textColor = "#ffffff"
                    ),
                    StoryElement.Spacer(StoryElement.Spacer.SpaceSize.SPACE3),
                    StoryElement.Bullet(
                        bulletColor = "#ffffff",
                        text = StoryElement.Text(
                            text = context.getString(R.string.day_info_no_cycles_story_predicts),
                            style = StoryElement.Text.Style.TEXT1,
                            alignment = StoryElement.Text.Alignment.START,
                            textColor = "#ffffff"
                        )
                    ),
                    StoryElement.Bullet(
                        bulletColor = "#ffffff",
                        text = StoryElement.Text(
                            text = context.getString(R.string.day_info_no_cycles_story_helps),
                            style = StoryElement.Text.Style.TEXT1,
                            alignment = StoryElement.Text.Alignment.START,
                            textColor = "#ffffff"
                        )
                    ),
                    StoryElement.Bullet(
                        bulletColor = "#ffffff",
                        text = StoryElement.Text(
                            text = context.getString(R.string.day_info_no_cycles_story_suggests),
                            style = StoryElement.Text.Style.TEXT1,
                            alignment = StoryElement.Text.Alignment.START,
                            textColor = "#ffffff"
                        )
                    ),
                    StoryElement.Bullet(
                        bulletColor = "#ffffff",
                        text = StoryElement.Text(
                            text = context.getString(R.string.day_info_no_cycles_story_identifies),
                            style = StoryElement.Text.Style.TEXT1,
                            alignment = StoryElement.Text.Alignment.START,
                            textColor = "#ffffff"
                        )
                    ),
                    StoryElement.Bullet(
                        bulletColor = "#ffffff",
                        text = StoryElement.Text(
                            text = context.getString(R.string.day_info_no_cycles_story_is_useful),
                            style = StoryElement.Text.Style.TEXT1,
                            alignment = StoryElement.Text.Alignment.START,
                            textColor = "#ffffff"
                        )
                    ),
                    StoryElement.Spacer(StoryElement.Spacer.SpaceSize.SPACE3)
                )
            )
        )
    }
}

/*
 * Builds five instruction pages from string and drawable resources. Every page shares the passed
 * story's id, bottom content alignment, a content area size of 60 and the same close action. Pages
 * differ only in background and elements. Strings are resolved through the context when map is
 * called, so they follow the resources active at that moment.
 */
package story.local

import android.content.Context
import app.content.ContentItemEntity.ContentAlignment
import app.content.StoryEntity as Story
import com.gartavio.womancalendar.R
import storycontent.StoryElement
import storyitem.StoryItemEntity
import storymapper.LocalStoryMapper

/**
 * Builds the exercise instruction story: the same five pages whatever story is passed, as
 * app/story/view/StoryProvider lays them out. Only the id is taken from storyEntity.
 */
class LocalStoryMapperImpl(private val context: Context) : LocalStoryMapper {

    override fun map(storyEntity: Story): List<StoryItemEntity> {
        // One Close action is built per map call and reused by all five pages: a label resource
        // followed by two colour resources.
        val close = StoryItemEntity.Action.Close(
            R.string.landador_promo_story_to_excercises,
            R.color.both_white_100,
            R.color.both_main
        )
        // A local helper, so all pages share the fixed fields. Elements are listed in the order
        // they are drawn.
        fun page(bgResId: Int, vararg elements: StoryElement) = StoryItemEntity(
            id = storyEntity.id,
            bgResId = bgResId,
            contentAlignment = ContentAlignment.BOTTOM,
            contentAreaSize = 60,
            elements = elements.toList(),
            action = close
        )
        // The list order is the page order: intro, what to do, how, performing, and effect.
        return listOf(
            page(
                R.drawable.img_landador_story_item_1,
                text(R.string.landador_promo_story_title_1, StoryElement.Text.Style.H1),
                StoryElement.Spacer(StoryElement.Spacer.SpaceSize.SPACE3),
                text(R.string.landador_promo_story_excercise_desc)
            ),
            page(
                R.drawable.img_landador_story_item_2,
                text(R.string.landador_promo_story_title_2, StoryElement.Text.Style.H2),
                StoryElement.Spacer(StoryElement.Spacer.SpaceSize.SPACE3),
                bullet(R.string.landador_promo_story_what_to_do_1),
                bullet(R.string.landador_promo_story_what_to_do_2),
                bullet(R.string.landador_promo_story_what_to_do_3)
            ),
            page(
                R.drawable.img_landador_story_item_3,
                text(R.string.landador_promo_story_title_3, StoryElement.Text.Style.H2),
                StoryElement.Spacer(StoryElement.Spacer.SpaceSize.SPACE3),
                text(R.string.landador_promo_story_how_desc_1),
                StoryElement.Spacer(StoryElement.Spacer.SpaceSize.SPACE4),
                text(R.string.landador_promo_story_how_desc_2)
            ),
            page(
                R.drawable.img_landador_story_item_4,
                bullet(R.string.landador_promo_story_perform_1),
                bullet(R.string.landador_promo_story_perform_2),
                bullet(R.string.landador_promo_story_perform_3),
                bullet(R.string.landador_promo_story_perform_4)
            ),
            page(
                R.drawable.img_landador_story_item_5,
                text(R.string.landador_promo_story_effect_desc),
                StoryElement.Spacer(StoryElement.Spacer.SpaceSize.SPACE4),
                text(R.string.landador_promo_story_effect_note)
            )
        )
    }

    /**
     * Text defaults to TEXT1 style, start alignment and white hex colour. getString needs the
     * resource to exist in the app.
     */
    private fun text(textRes: Int, style: StoryElement.Text.Style = StoryElement.Text.Style.TEXT1) =
        StoryElement.Text(context.getString(textRes), style, StoryElement.Text.Alignment.START, "#ffffff")

    /**
     * A bullet is TEXT1 text in white, with a white bullet.
     */
    private fun bullet(textRes: Int) = StoryElement.Bullet(text(textRes), "#ffffff")
}

/*
 * Builds a fixed five-page promo story for any story entity and takes only the entity's id from
 * it. Each page is a StoryItem that pairs one numbered background drawable with a short stack of
 * text, spacer and bullet blocks. Every page is aligned to the bottom, uses a content area size of
 * 60 and carries the same close action. Page text is read from string resources through the
 * injected context each time mapToItems runs. The nested Text, Spacer and Bullet blocks come from
 * app.content.StoryItem under aliases, while each page is app.story.item.StoryItem, so the two
 * same-named types must not be confused.
 */
package app.story.view

import android.content.Context
import app.content.StoryItem.Bullet as BulletItem
import app.content.StoryItem.Spacer as SpacerItem
import app.content.StoryItem.Text as TextItem
import app.content.ContentItemEntity
import app.content.StoryEntity
import app.story.item.StoryItem
import app.story.item.StoryItem.ActionBlock
import app.story.item.StoryItemMapper
import com.gartavio.womancalendar.R

/**
 * Keeps the Context it is given and uses it only to resolve strings, so the text follows that
 * context's current resources at the time of mapping.
 */
class StoryProvider(private val context: Context): StoryItemMapper {

    /**
     * Always returns exactly five pages in a fixed order. No field of storyEntity besides id
     * changes the result, so two entities with the same id map to equal content.
     */
    override fun mapToItems(storyEntity: StoryEntity): List<StoryItem> {
        // Every page is tagged with this id, which ties each page back to the story it came from.
        val id = storyEntity.id
        // One close action shared by every page of the story
        val closeAction = ActionBlock.CloseAction(
            R.string.landador_promo_story_to_excercises,
            R.color.both_white_100,
            R.color.both_main,
            ""
        )
        // Page order sets display order. The pages use backgrounds item_1 through item_5. Page one
        // has an H1 title, a SPACE3 gap and a paragraph. Page two has an H2 title, a SPACE3 gap
        // and three bullets. Page three has an H2 title, a SPACE3 gap and two paragraphs split by
        // SPACE4. Page four has four bullets and no title. Page five has two paragraphs split by
        // SPACE4. Every text and bullet is white and start-aligned. Adding a page means repeating
        // the shared alignment, area size and close action.
        return listOf(
            StoryItem(
                storyId = id,
                background = R.drawable.img_landador_story_item_1,
                contentAlignment = ContentItemEntity.ContentAlignment.BOTTOM,
                actionBlock = closeAction,
                contentAreaSize = 60,
                containers = listOf(
                    TextItem(
                        TextItem.TextStyle2.H1,
                        TextItem.HorizontalAlignment.START,
                        "#ffffff",
                        "",
                        context.getString(R.string.landador_promo_story_title_1),
                    ),
                    SpacerItem(SpacerItem.SpacerPreset.SPACE3),
                    TextItem(
                        TextItem.TextStyle2.TEXT1,
                        TextItem.HorizontalAlignment.START,
                        "#ffffff",
                        "",
                        context.getString(R.string.landador_promo_story_excercise_desc),
                    ),
                )
            ),
            StoryItem(
                storyId = id,
                background = R.drawable.img_landador_story_item_2,
                contentAlignment = ContentItemEntity.ContentAlignment.BOTTOM,
                actionBlock = closeAction,
                contentAreaSize = 60,
                containers = listOf(
                    TextItem(
                        TextItem.TextStyle2.H2,
                        TextItem.HorizontalAlignment.START,
                        "#ffffff",
                        "",
                        context.getString(R.string.landador_promo_story_title_2),
                    ),
                    SpacerItem(SpacerItem.SpacerPreset.SPACE3),
                    BulletItem(
                        "#ffffff",
                        TextItem(
                            TextItem.TextStyle2.TEXT1,
                            TextItem.HorizontalAlignment.START,
                            "#ffffff",
                            "",
                            context.getString(R.string.landador_promo_story_what_to_do_1),
                        )
                    ),
                    BulletItem(
                        "#ffffff",
                        TextItem(
                            TextItem.TextStyle2.TEXT1,
                            TextItem.HorizontalAlignment.START,
                            "#ffffff",
                            "",
                            context.getString(R.string.landador_promo_story_what_to_do_2),
                        )
                    ),
                    BulletItem(
                        "#ffffff",
                        TextItem(
                            TextItem.TextStyle2.TEXT1,
                            TextItem.HorizontalAlignment.START,
                            "#ffffff",
                            "",
                            context.getString(R.string.landador_promo_story_what_to_do_3),
                        )
                    ),
                )
            ),
            StoryItem(
                storyId = id,
                background = R.drawable.img_landador_story_item_3,
                contentAlignment = ContentItemEntity.ContentAlignment.BOTTOM,
                actionBlock = closeAction,
                contentAreaSize = 60,
                containers = listOf(
                    TextItem(
                        TextItem.TextStyle2.H2,
                        TextItem.HorizontalAlignment.START,
                        "#ffffff",
                        "",
                        context.getString(R.string.landador_promo_story_title_3),
                    ),
                    SpacerItem(SpacerItem.SpacerPreset.SPACE3),
                    TextItem(
                        TextItem.TextStyle2.TEXT1,
                        TextItem.HorizontalAlignment.START,
                        "#ffffff",
                        "",
                        context.getString(R.string.landador_promo_story_how_desc_1),
                    ),
                    SpacerItem(SpacerItem.SpacerPreset.SPACE4),
                    TextItem(
                        TextItem.TextStyle2.TEXT1,
                        TextItem.HorizontalAlignment.START,
                        "#ffffff",
                        "",
                        context.getString(R.string.landador_promo_story_how_desc_2),
                    ),
                )
            ),
            StoryItem(
                storyId = id,
                background = R.drawable.img_landador_story_item_4,
                contentAlignment = ContentItemEntity.ContentAlignment.BOTTOM,
                actionBlock = closeAction,
                contentAreaSize = 60,
                containers = listOf(
                    BulletItem(
                        "#ffffff",
                        TextItem(
                            TextItem.TextStyle2.TEXT1,
                            TextItem.HorizontalAlignment.START,
                            "#ffffff",
                            "",
                            context.getString(R.string.landador_promo_story_perform_1),
                        )
                    ),
                    BulletItem(
                        "#ffffff",
                        TextItem(
                            TextItem.TextStyle2.TEXT1,
                            TextItem.HorizontalAlignment.START,
                            "#ffffff",
                            "",
                            context.getString(R.string.landador_promo_story_perform_2),
                        )
                    ),
                    BulletItem(
                        "#ffffff",
                        TextItem(
                            TextItem.TextStyle2.TEXT1,
                            TextItem.HorizontalAlignment.START,
                            "#ffffff",
                            "",
                            context.getString(R.string.landador_promo_story_perform_3),
                        )
                    ),
                    BulletItem(
                        "#ffffff",
                        TextItem(
                            TextItem.TextStyle2.TEXT1,
                            TextItem.HorizontalAlignment.START,
                            "#ffffff",
                            "",
                            context.getString(R.string.landador_promo_story_perform_4),
                        )
                    ),
                )
            ),
            StoryItem(
                storyId = id,
                background = R.drawable.img_landador_story_item_5,
                contentAlignment = ContentItemEntity.ContentAlignment.BOTTOM,
                actionBlock = closeAction,
                contentAreaSize = 60,
                containers = listOf(
                    TextItem(
                        TextItem.TextStyle2.TEXT1,
                        TextItem.HorizontalAlignment.START,
                        "#ffffff",
                        "",
                        context.getString(R.string.landador_promo_story_effect_desc),
                    ),
                    SpacerItem(SpacerItem.SpacerPreset.SPACE4),
                    TextItem(
                        TextItem.TextStyle2.TEXT1,
                        TextItem.HorizontalAlignment.START,
                        "#ffffff",
                        "",
                        context.getString(R.string.landador_promo_story_effect_note),
                    ),
                )
            )
        )
    }
}

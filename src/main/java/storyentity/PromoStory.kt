package storyentity

import app.common.StoryId

/**
 * The promo audio story, built in place with no argument. Its content is the promo story the tree
 * holds, app.content.PromoStory, which the view opens; the id is that story's id.
 */
class PromoStory {
    val content: app.content.PromoStory = app.content.PromoStory()

    val id: StoryId
        get() = content.id
}

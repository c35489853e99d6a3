/*
 * No-cycles insight carrying only id, unread and isFree, written as a plain class with hand-made
 * equality over those three.
 */
package app.content

import app.common.StoryId
import app.feed.InsightType

class NoCyclesStoryEntity(
    override val id: StoryId,
    override val unread: Boolean,
    override val isFree: Boolean
) : TypedContentItem(id, "No Cycles", unread, isFree, InsightType.NO_CYCLES) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoCyclesStoryEntity) return false
        if (unread != other.unread) return false
        if (isFree != other.isFree) return false
        if (id != other.id) return false
        return true
    }

    /**
     * Folds unread, isFree and id with factor 31; e.g. unread true (1231) and isFree false (1237)
     * give 1231*31+1237 = 39398 before id is mixed in.
     */
    override fun hashCode(): Int {
        var result = unread.hashCode()
        result = 31 * result + isFree.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    companion object
}

/*
 * Full content story built on StoryEntity: title, colors, cover, items, tag names and preview. Tag
 * checks match raw names against StoryTag values, and equality is hand-written.
 */
package app.content

import app.billing.StoryTag
import app.common.StoryId
import java.io.Serializable

data class ContentStoryEntity(
    override val id: StoryId,
    override val analyticsTag: String,
    override val unread: Boolean,
    override val isFree: Boolean,
    val title: String,
    val titleColor: String,
    val coverUri: String?,
    val backgroundColor: String,
    val items: List<ContentItemEntity>,
    val tags: List<String>,
    val preview: StoryPreview
) : StoryEntity(id, analyticsTag, unread, isFree), Serializable {

    companion object {
        /**
         * Exact, case-sensitive match on tag.tagName; an empty tags list yields false.
         */
        private fun hasTag(tags: List<String>, tag: StoryTag) =
            tags.contains(tag.tagName)
    }

    /**
     * A getter, so the list is rescanned on every read.
     */
    val hasPersonalTag get() = hasTag(tags, StoryTag.PERSONAL)

    val hasSymptomTag get() = hasTag(tags, StoryTag.SYMPTOM)

    // isFree is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        // Data-class copy and toString are still generated and still include isFree; only equals
        // and hashCode are replaced.
        if (this === other) return true
        if (other !is ContentStoryEntity) return false
        if (id != other.id) return false
        if (analyticsTag != other.analyticsTag) return false
        if (unread != other.unread) return false
        if (title != other.title) return false
        if (titleColor != other.titleColor) return false
        if (coverUri != other.coverUri) return false
        if (backgroundColor != other.backgroundColor) return false
        if (items != other.items) return false
        if (tags != other.tags) return false
        if (preview != other.preview) return false
        return true
    }

    /**
     * Mirrors the fields of equals so equal stories hash alike; a null coverUri adds 0, and
     * stories differing only in isFree collapse to one entry in a HashSet.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + analyticsTag.hashCode()
        result = 31 * result + unread.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + titleColor.hashCode()
        result = 31 * result + (coverUri?.hashCode() ?: 0)
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + preview.hashCode()
        return result
    }
}

package tag

import app.analytics2.Tag
import app.analytics2.TagCategory
import app.analytics2.TagCategory.Companion.parseTag
import app.analytics2.TagEntity
import app.mapper.EntityMapper

/**
 * Maps a `tag` row to the app's TagEntity and back. The row keeps the category key and the tag
 * string; both are parsed back through TagCategory, which throws for an unknown key or tag.
 */
class TagMapper : EntityMapper<TagDbEntity, TagEntity> {

    override fun toEntity(data: TagDbEntity): TagEntity =
        TagEntity(data.id, data.createdAt, createTag(data.name, data.category))

    override fun toDbEntity(data: TagEntity): TagDbEntity {
        val entity = TagDbEntity(
            createdAt = data.createdAt,
            category = data.tag.category.key,
            name = data.tag.tag
        )
        // -1 marks an unsaved tag; the id is then left to the database.
        if (data.id != -1) {
            entity.id = data.id
        }
        return entity
    }

    fun createTag(tag: String, category: String): Tag =
        TagCategory.parseCategory(category).parseTag(tag)
}

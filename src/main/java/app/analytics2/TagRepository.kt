/*
 * Declares the storage contract for tag entries, looked up by date, date range, category or tag.
 * Most members are suspend functions. getTagEntitiesForDate, getTagEntitiesBetween and delete are
 * plain functions, so they can be called outside a coroutine.
 */
package app.analytics2

import com.gartavio.womancalendar.domain.common.exception.RepositoryException
import org.threeten.bp.LocalDate

interface TagRepository {

    fun getTagEntitiesForDate(date: LocalDate): List<TagEntity>

    fun getTagEntitiesBetween(dateStart: LocalDate, dateEnd: LocalDate): List<TagEntity>

    suspend fun getTagEntitiesForCategory(category: TagCategory): List<TagEntity>

    suspend fun getAllTagEntities(): List<TagEntity>

    suspend fun loadTagEntitiesForDate(date: LocalDate): List<TagEntity>

    @Throws(RepositoryException::class)
    fun delete(tagEntity: TagEntity)

    suspend fun insert(tagEntities: List<TagEntity>)

    suspend fun removeAll(tagEntities: List<TagEntity>)

    suspend fun getTagCountForDate(date: LocalDate): Int

    suspend fun getDatesForCategories(categories: List<TagCategory>): List<LocalDate>

    suspend fun getDatesForTags(tags: List<Tag>): List<LocalDate>

    suspend fun getTagEntities(date: LocalDate, category: TagCategory): List<TagEntity>
    /**
     * Narrows one date to the listed tags rather than to a whole category, as getTagEntities does.
     */
    suspend fun getTagEntitiesForTags(date: LocalDate, tags: List<Tag>): List<TagEntity>

    /**
     * Looks the tag up on that date; the database implementation returns a new, unsaved entity
     * of that category when none is stored.
     */
    suspend fun getTagEntity(tag: String, category: TagCategory, date: LocalDate): TagEntity?

    suspend fun getAllDates(): List<LocalDate>

    suspend fun clear()
}

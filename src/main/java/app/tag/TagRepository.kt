/*
 * Declares persistence for TagEntity records, queried by date, category, tag or tag string. Most
 * members are suspend functions for coroutine callers, but getEntitiesForDateSync, insertTagEntity
 * and getEntitiesBetween are plain functions that run on the caller's thread.
 */
package app.tag

import com.gartavio.womancalendar.domain.common.exception.RepositoryException
import org.threeten.bp.LocalDate

interface TagRepository{

    suspend fun loadAllDates(): MutableList<LocalDate>

    suspend fun saveTagEntities(tagEntities: List<TagEntity>)

    /**
     * The result list type allows null elements, so callers must filter them before using the
     * dates.
     */
    suspend fun getDatesByCategories(categories: List<TagCategory>): MutableList<LocalDate?>

    suspend fun deleteAll()

    suspend fun getDatesByTags(tags: List<Tag>): List<LocalDate?>

    suspend fun getTagCountForDate(day: LocalDate): Int

    suspend fun getEntitiesByCategory(category: TagCategory): MutableList<TagEntity>

    suspend fun deleteTagEntities(entities: List<TagEntity>)

    suspend fun getEntitiesByDateAndTags(
        date: LocalDate,
        tags: List<Tag>
    ): MutableList<TagEntity?>

    suspend fun getEntitiesForDate(date: LocalDate): MutableList<TagEntity>

    /**
     * Same query as getEntitiesForDate, but usable from code that cannot suspend.
     */
    fun getEntitiesForDateSync(date: LocalDate): List<TagEntity>

    /**
     * This is the only member that declares RepositoryException, so Java callers must handle it as
     * a checked exception.
     */
    @Throws(RepositoryException::class)
    fun insertTagEntity(tagEntity: TagEntity)

    fun getEntitiesBetween(
        dateStart: LocalDate,
        dateEnd: LocalDate
    ): List<TagEntity>

    suspend fun getAllEntities(): List<TagEntity>

    /**
     * Takes the tag as a raw string together with its category, which is the pair
     * TagCategory.findTag needs to resolve it. Returns null when nothing matches.
     */
    suspend fun findEntity(
        tag: String,
        category: TagCategory,
        date: LocalDate
    ): TagEntity?

    suspend fun getEntitiesForDateAndCategory(
        date: LocalDate,
        category: TagCategory
    ): List<TagEntity?>

}

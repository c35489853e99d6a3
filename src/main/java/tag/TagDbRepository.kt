/*
 * Stores and reads tag records for the TagRepository contract by sending each query to the DAO and
 * converting between database rows and TagEntity through the mapper. Queries for a day turn the
 * LocalDate into a range from the start of that day to LocalTime.MAX on the same day. Writes that
 * map entities to database form catch DataMapperException, print it and rethrow it wrapped in
 * RepositoryException. Reads call the mapper without that wrapping.
 */
package tag

import com.gartavio.womancalendar.data.common.DataMapperException
import com.gartavio.womancalendar.domain.common.exception.RepositoryException
import app.analytics2.Tag
import app.analytics2.TagCategory
import app.analytics2.TagEntity
import app.analytics2.TagRepository
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

class TagDbRepository(
    private val tagDbDao: TagDao,
    private val mapper: TagMapper
) : TagRepository {

    override suspend fun getAllDates(): List<LocalDate> = tagDbDao.getAllDates()

    /**
     * The whole list is mapped before the DAO call, so a mapper failure on any entity stops the
     * insert before anything is passed to the DAO.
     */
    override suspend fun insert(tagEntities: List<TagEntity>) {
        try {
            tagDbDao.insertTags(tagEntities.map { mapper.toDbEntity(it) })
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    /**
     * The range ends at LocalTime.MAX, the last nanosecond of the day, so entries made late on
     * that day still fall inside it.
     */
    override suspend fun getTagCountForDate(date: LocalDate) =
        tagDbDao.countTags(date.atStartOfDay(), date.atTime(LocalTime.MAX))

    override suspend fun getDatesForCategories(categories: List<TagCategory>) =
        tagDbDao.getDatesByCategories(categories.map { it.key })

    override suspend fun getDatesForTags(tags: List<Tag>) =
        tagDbDao.getDatesByTags(tags.map { it.tag })

    override suspend fun clear() {
        tagDbDao.clearAll()
    }

    /**
     * Unlike insert and removeAll, this method does not suspend, so the DAO call runs on the
     * caller's thread.
     */
    @Throws(RepositoryException::class)
    override fun delete(tagEntity: TagEntity) {
        try {
            tagDbDao.deleteTag(mapper.toDbEntity(tagEntity))
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    override suspend fun getTagEntities(
        date: LocalDate,
        category: TagCategory
    ): List<TagEntity> {
        return tagDbDao.getTagsByCategoryInRange(
            category.key,
            date.atStartOfDay(),
            date.atTime(LocalTime.MAX)
        ).map { mapper.toEntity(it) }
    }

    override suspend fun getTagEntity(
        tag: String,
        category: TagCategory,
        date: LocalDate
    ): TagEntity {
        // The lookup uses the tag text, the category and the day. The category is also used to
        // build the new entity when nothing is found.
        val tagEntity = tagDbDao.getTagsByCategoryInRange(
            category.key,
            date.atStartOfDay(),
            date.atTime(LocalTime.MAX)
        ).map { mapper.toEntity(it) }.firstOrNull { it.tag.tag == tag }
        // When several rows on that day share the tag text, the first one the DAO returned is
        // used.
        if (tagEntity != null) {
            return tagEntity
        }

        // Not stored yet: a new entity with the default id, timed now on the given day
        return TagEntity(
            createdAt = date.atTime(LocalTime.now()),
            tag = mapper.createTag(tag, category.key)
        )
    }

    override suspend fun removeAll(tagEntities: List<TagEntity>) {
        try {
            tagDbDao.deleteTags(tagEntities.map { mapper.toDbEntity(it) })
        } catch (e: DataMapperException) {
            e.printStackTrace()
            throw RepositoryException(e)
        }
    }

    override suspend fun getTagEntitiesForTags(
        date: LocalDate,
        tags: List<Tag>
    ): List<TagEntity> {
        val start = date.atStartOfDay()
        val end = date.atTime(LocalTime.MAX)
        // Grouping by category makes one filterTags query per distinct category. For example, tags
        // A and B in category X plus C in category Y make two queries, and their results are
        // joined in grouping order. An empty list makes no queries and returns an empty list.
        return tags.groupBy { it.category }
            .entries
            .flatMap { (category, list) ->
                tagDbDao.filterTags(start, end, list.map { it.tag }, category.key)
            }.map { mapper.toEntity(it) }
    }

    override suspend fun getAllTagEntities() = tagDbDao.getAllTags().map { mapper.toEntity(it) }

    override fun getTagEntitiesForDate(date: LocalDate): List<TagEntity> {
        return tagDbDao.getTagsBetween(date.atStartOfDay(), date.atTime(LocalTime.MAX))
            .map { mapper.toEntity(it) }
    }

    /**
     * The range runs from the start of dateStart to the end of dateEnd. When both are the same day
     * it covers the same span as getTagEntitiesForDate.
     */
    override fun getTagEntitiesBetween(dateStart: LocalDate, dateEnd: LocalDate): List<TagEntity> {
        return tagDbDao.getTagsBetween(dateStart.atStartOfDay(), dateEnd.atTime(LocalTime.MAX))
            .map { mapper.toEntity(it) }
    }

    /**
     * Uses the same day bounds as getTagEntitiesForDate but calls getTagsInRange, and this one
     * suspends.
     */
    override suspend fun loadTagEntitiesForDate(date: LocalDate): List<TagEntity> {
        return tagDbDao.getTagsInRange(date.atStartOfDay(), date.atTime(LocalTime.MAX))
            .map { mapper.toEntity(it) }
    }

    override suspend fun getTagEntitiesForCategory(category: TagCategory): List<TagEntity> {
        return tagDbDao.getTagsByCategory(category.key).map { mapper.toEntity(it) }
    }
}

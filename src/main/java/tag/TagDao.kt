/*
 * Room DAO over the tag table that inserts and deletes tag rows and reads them back as rows,
 * distinct dates or a count, filtered by category, tag name and dateTime range. Most row queries
 * sort newest first. Most methods suspend; getTagsBetween and deleteTag block, so they must be
 * called off the main thread.
 */
package tag

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@Dao
interface TagDao {

    @Insert
    suspend fun insertTags(tagDbEntities: List<TagDbEntity>)

    /**
     * DISTINCT applies to the stored dateTime value before conversion to LocalDate, so if stored
     * values carry a time of day, one day can appear more than once.
     */
    @Query("SELECT DISTINCT(dateTime) FROM tag")
    suspend fun getAllDates(): List<LocalDate>

    @Query("DELETE FROM tag")
    suspend fun clearAll()

    /**
     * Room expands the list into the IN clause; an empty list matches no rows.
     */
    @Query("SELECT DISTINCT(dateTime) FROM tag WHERE tagCategory IN (:categories)")
    suspend fun getDatesByCategories(categories: List<String>): List<LocalDate>

    @Query("SELECT DISTINCT(dateTime) FROM tag WHERE tag IN (:tags)")
    suspend fun getDatesByTags(tags: List<String>): List<LocalDate>

    /**
     * BETWEEN includes both endpoints, and the equality test on tagCategory never matches rows
     * whose category is NULL.
     */
    @Query("SELECT * FROM tag where dateTime BETWEEN :dateStart AND :dateEnd AND tag IN (:tags) AND tagCategory = :category")
    suspend fun filterTags(
        dateStart: LocalDateTime,
        dateEnd: LocalDateTime,
        tags: List<String>,
        category: String
    ): List<TagDbEntity>

    @Query("SELECT * FROM tag order by dateTime desc")
    suspend fun getAllTags(): List<TagDbEntity>

    @Query("SELECT * FROM tag WHERE tagCategory = :tagCategory order by dateTime desc")
    suspend fun getTagsByCategory(tagCategory: String): List<TagDbEntity>

    /**
     * Only uncategorized rows are returned, the same rows getTagsInRange gives, but without
     * suspending.
     */
    @Query("SELECT * FROM tag WHERE tagCategory IS NULL AND dateTime BETWEEN :dateStart AND :dateEnd order by dateTime desc")
    fun getTagsBetween(dateStart: LocalDateTime, dateEnd: LocalDateTime): List<TagDbEntity>

    @Query("SELECT * FROM tag WHERE tagCategory = :tagCategory AND dateTime BETWEEN :dateStart AND :dateEnd order by dateTime desc")
    suspend fun getTagsByCategoryInRange(tagCategory: String, dateStart: LocalDateTime, dateEnd: LocalDateTime): List<TagDbEntity>

    /**
     * Room matches the row to delete by its primary key.
     */
    @Delete
    fun deleteTag(tagDbEntity: TagDbEntity)

    @Delete
    suspend fun deleteTags(tagDbEntities: List<TagDbEntity>)

    /**
     * Returns null when nothing matches; without ORDER BY, any one matching row may come back.
     */
    @Query("SELECT * FROM tag WHERE tag = :tag AND dateTime BETWEEN :dateStart AND :dateEnd LIMIT 1")
    suspend fun findTagInRange(tag: String, dateStart: LocalDateTime, dateEnd: LocalDateTime): TagDbEntity?

    @Query("SELECT * FROM tag WHERE tagCategory IS NULL AND dateTime BETWEEN :dateStart AND :dateEnd order by dateTime desc")
    suspend fun getTagsInRange(dateStart: LocalDateTime, dateEnd: LocalDateTime): List<TagDbEntity>

    /**
     * Counts only uncategorized rows, with both range endpoints included.
     */
    @Query("SELECT COUNT(*) FROM tag WHERE (dateTime BETWEEN :dateStart AND :dateEnd) AND tagCategory IS NULL")
    suspend fun countTags(dateStart: LocalDateTime, dateEnd: LocalDateTime): Int
}

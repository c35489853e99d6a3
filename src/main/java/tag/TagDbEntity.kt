/*
 * One tag row, compared by value over its four fields.
 */
package tag

import org.threeten.bp.LocalDateTime

class TagDbEntity(
    var id: Int = 0,

    val createdAt: LocalDateTime,

    val category: String,

    val name: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagDbEntity) return false
        return id == other.id && name == other.name
                && category == other.category && createdAt == other.createdAt
    }

    /**
     * hashCode combines the same four fields as equals, so equal entities hash alike; reassigning
     * the mutable id changes the hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + createdAt.hashCode()
        return result
    }
}

/*
 * A stored text note compared by id, content and createdAt, with a matching hash; id stays mutable
 * so it can be set after construction.
 */
package app.textnote

import org.threeten.bp.LocalDateTime

class TextNoteEntity(
    var id: Int = 0,
    val createdAt: LocalDateTime,
    val content: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextNoteEntity) return false
        return id == other.id && content == other.content && createdAt == other.createdAt
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + content.hashCode()
        result = 31 * result + createdAt.hashCode()
        return result
    }
}

/*
 * Converts text notes between this database entity and the notification-layer entity of the same
 * name, which is imported under an alias.
 */
package app.textnote

import app.notifications.TextNoteEntity as NotificationTextNoteEntity
import app.mapper.EntityMapper

class TextNoteMapper : EntityMapper<TextNoteEntity, NotificationTextNoteEntity> {
    override fun toEntity(data: TextNoteEntity): NotificationTextNoteEntity =
        NotificationTextNoteEntity(data.id, data.createdAt, data.content)

    /**
     * Otherwise id keeps its default 0, which the insert adapter binds as NULL.
     */
    override fun toDbEntity(data: NotificationTextNoteEntity): TextNoteEntity {
        val entity = TextNoteEntity(
            createdAt = data.createdAt,
            content = data.content
        )
        // -1 marks an unsaved note; the id is then left to the database.
        if (data.id != -1) {
            entity.id = data.id
        }

        return entity
    }
}

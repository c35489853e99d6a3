package app.reminder6

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDateTime

/**
 * Row of the `reminder` table, one per reminder type. The read paths build it with the no-arg
 * constructor and then set every field; meta is the JSON map in reminder_meta.
 */
@Entity(tableName = "reminder")
class ReminderDbEntity {
    @PrimaryKey
    @ColumnInfo(name = "reminder_type")
    var reminderType: Int = 0

    @ColumnInfo(name = "remind_at")
    var remindAt: LocalDateTime? = null

    @ColumnInfo(name = "is_active")
    var isActive: Boolean = false

    @ColumnInfo(name = "is_repeatable")
    var isRepeatable: Boolean = false

    @ColumnInfo(name = "reminder_meta")
    var meta: Map<String, Any>? = null
}

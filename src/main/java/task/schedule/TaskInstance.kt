package task.schedule

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDate

/**
 * Row of `task_instance`. An id of 0 means not yet stored; the insert binds it as NULL so SQLite
 * generates one.
 */
class TaskInstance(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int,
    @ColumnInfo(name = "series_id")
    var seriesId: Int,
    var date: LocalDate,
    @ColumnInfo(name = "is_completed")
    var isCompleted: Boolean,
    var name: String,
    @ColumnInfo(name = "icon_key")
    var iconKey: String,
    @ColumnInfo(name = "color_key")
    var colorKey: String,
    @ColumnInfo(name = "is_deleted")
    var isDeleted: Boolean
)

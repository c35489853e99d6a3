/*
 * Converts between TaskInstance and TaskInstanceEntity by copying every field one-to-one. The only
 * change is to the id in toInstance: an entity id of -1 becomes 0, which the DAO's insert turns
 * into NULL through nullif(?, 0), so SQLite assigns a fresh id.
 */
package task.schedule

import mapper.DataMapper
import dailytasks.model.TaskInstanceEntity

class TaskInstanceMapper : DataMapper<TaskInstance, TaskInstanceEntity> {
    override fun toData(data: TaskInstance): TaskInstanceEntity {
        return TaskInstanceEntity(
            id = data.id,
            seriesId = data.seriesId,
            date = data.date,
            isCompleted = data.isCompleted,
            name = data.name,
            iconKey = data.iconKey,
            colorKey = data.colorKey,
            isDeleted = data.isDeleted,
        )
    }

    override fun toInstance(data: TaskInstanceEntity): TaskInstance {
        return TaskInstance(
            id = if (data.id == -1) 0 else data.id,
            seriesId = data.seriesId,
            date = data.date,
            isCompleted = data.isCompleted,
            name = data.name,
            iconKey = data.iconKey,
            colorKey = data.colorKey,
            isDeleted = data.isDeleted,
        )
    }
}

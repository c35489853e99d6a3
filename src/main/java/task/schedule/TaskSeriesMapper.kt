/*
 * Converts between the stored task series row and the series entity field by field, in both
 * directions.
 */
package task.schedule

import mapper.DataMapper
import dailytasks.model.RepeatType
import dailytasks.model.TaskSeriesEntity

/**
 * The repeat type is stored by its enum name.
 */
class TaskSeriesMapper : DataMapper<TaskSeries, TaskSeriesEntity> {
    /**
     * RepeatType.valueOf throws IllegalArgumentException when the stored text is not the exact
     * name of a RepeatType constant, so renaming a constant breaks reading rows that hold the old
     * name.
     */
    override fun toData(data: TaskSeries): TaskSeriesEntity {
        return TaskSeriesEntity(
            id = data.id,
            name = data.name,
            iconKey = data.iconKey,
            colorKey = data.colorKey,
            repeatType = RepeatType.valueOf(data.repeatType),
            repeatParam = data.repeatParam,
            startDate = data.startDate,
            endDate = data.endDate,
            rank = data.rank,
            isDefault = data.isDefault,
            analyticsKey = data.analyticsKey,
        )
    }

    /**
     * An entity id of -1 maps to 0 so the insert gets a generated _id, as TaskInstanceMapper does.
     */
    override fun toInstance(data: TaskSeriesEntity): TaskSeries {
        // Every other id passes through unchanged, so an entity with id 7 keeps id 7. The repeat
        // type is written as its enum name, which toData reads back.
        return TaskSeries(
            id = if (data.id == -1) 0 else data.id,
            name = data.name,
            iconKey = data.iconKey,
            colorKey = data.colorKey,
            repeatType = data.repeatType.name,
            repeatParam = data.repeatParam,
            startDate = data.startDate,
            endDate = data.endDate,
            rank = data.rank,
            isDefault = data.isDefault,
            analyticsKey = data.analyticsKey,
        )
    }
}

/*
 * Copies id, value and timestamp field by field between the stored row and the domain entity.
 */
package app.basal.data

import app.deeplinks.BasalTemperatureEntity
import app.mapper.EntityMapper

class BasalTemperatureEntityConverter :
    EntityMapper<BasalTemperatureDbEntity, BasalTemperatureEntity> {
    override fun toEntity(data: BasalTemperatureDbEntity): BasalTemperatureEntity =
        BasalTemperatureEntity(
            id = data.rowId,
            value = data.basalTemperatureValue,
            createdAt = data.measuredAt,
        )

    override fun toDbEntity(data: BasalTemperatureEntity): BasalTemperatureDbEntity =
        BasalTemperatureDbEntity().apply {
            // -1 means no id assigned yet
            if (data.id != -1) {
                // Otherwise rowId keeps its default of 0, so an entity with id -1 becomes a row
                // with rowId 0.
                this.rowId = data.id
            }
            this.measuredAt = data.dateTime
            this.basalTemperatureValue = data.value
        }
}

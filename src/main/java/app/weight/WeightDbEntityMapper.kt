/*
 * Converts between WeightDbEntity and WeightEntity field by field, pairing measuredAt with
 * createdAt and weightValue with value. Ids copy across, except -1 on the way in.
 */
package app.weight

import app.mapper.EntityMapper
import app.payments.WeightEntity

class WeightDbEntityMapper : EntityMapper<WeightDbEntity, WeightEntity> {

    override fun toEntity(data: WeightDbEntity): WeightEntity {
        return WeightEntity(data.id, data.weightValue, data.measuredAt)
    }

    override fun toDbEntity(data: WeightEntity): WeightDbEntity {
        return WeightDbEntity().apply {
            // -1 means no id yet; the default 0 lets the database assign one
            if (data.id != -1) {
                id = data.id
            }

            measuredAt = data.createdAt
            weightValue = data.value
        }
    }

}

package data.weight

import app.weight.WeightDbEntity
import weight.WeightEntity

class WeightDbMapper {

    fun toWeight(data: WeightDbEntity): WeightEntity {
        return WeightEntity(data.id, data.weightValue, data.measuredAt)
    }

    fun toEntity(data: WeightEntity): WeightDbEntity {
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

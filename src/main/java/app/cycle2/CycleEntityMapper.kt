package app.cycle2

import app.cycle3.Cycle
import app.mapper.EntityMapper

/**
 * A cycle not stored yet has id -1; its row keeps id 0, so the database assigns one.
 */
class CycleEntityMapper : EntityMapper<CycleEntity, Cycle> {

    override fun toEntity(data: CycleEntity): Cycle =
        Cycle(data.id, data.periodStart, data.periodEnd, data.intensity)

    override fun toDbEntity(data: Cycle): CycleEntity = CycleEntity().apply {
        if (data.id != -1) {
            id = data.id
        }
        periodStart = data.periodStart
        periodEnd = data.periodEnd
        intensity = data.periodIntensity
    }
}

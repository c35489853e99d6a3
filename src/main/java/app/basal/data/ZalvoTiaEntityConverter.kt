package app.basal.data

import app.deeplinks.ZalvoTiaEntity
import app.mapper.EntityMapper

class ZalvoTiaEntityConverter :
    EntityMapper<ZalvoTiaDbEntity, ZalvoTiaEntity> {
    override fun toEntity(data: ZalvoTiaDbEntity): ZalvoTiaEntity =
        ZalvoTiaEntity(
            id = data.rowId,
            value = data.zalvoTiaValue,
            createdAt = data.measuredAt,
        )

    /**
     * The id is copied only when it is not the -1 sentinel.
     */
    override fun toDbEntity(data: ZalvoTiaEntity): ZalvoTiaDbEntity =
        ZalvoTiaDbEntity().apply {
            // -1 means no id assigned yet
            if (data.id != -1) {
                // For -1, rowId stays 0, which the insert adapter binds as NULL instead of 0.
                this.rowId = data.id
            }
            this.measuredAt = data.dateTime
            this.zalvoTiaValue = data.value
        }
}

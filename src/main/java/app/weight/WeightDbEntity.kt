/*
 * Room entity for the weight table, mapping id, weight and measurement time to _id, weight_value
 * and measured_at; equality and hashing both use all three fields together.
 */
package app.weight

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDateTime

@Entity(tableName = "weight")
class WeightDbEntity {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int = 0

    @ColumnInfo(name = "weight_value")
    var weightValue: Float = 0f

    @ColumnInfo(name = "measured_at")
    var measuredAt: LocalDateTime = LocalDateTime.now()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WeightDbEntity) {
            return false
        }
        return id == other.id && measuredAt == other.measuredAt && weightValue == other.weightValue
    }

    override fun hashCode(): Int {
        return (id * 31 + weightValue.hashCode()) * 31 + measuredAt.hashCode()
    }

}

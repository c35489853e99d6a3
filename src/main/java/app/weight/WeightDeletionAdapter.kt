/*
 * Supplies Room with a delete statement keyed only on _id, binding the entity's id as its one
 * parameter; the DAO's delete methods run it.
 */
package app.weight

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

@Suppress("CAST_NEVER_SUCCEEDS")
internal class WeightDeletionAdapter : EntityDeleteOrUpdateAdapter<WeightDbEntity>() {
    protected override fun createQuery(): String {
        return "DELETE FROM `weight` WHERE `_id` = ?"
    }

    protected override fun bind(statement: SQLiteStatement, entity: WeightDbEntity) {
        statement.bindLong(1, entity.id.toLong())
    }
}

/*
 * Turns a CycleEntity into a delete of its row. The statement matches only on _id, bound from the
 * entity's id at placeholder 1.
 */
package app.cycle2

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

@Suppress("ClassName", "LocalVariableName", "RedundantSuppression")
class CycleDeleteAdapter : EntityDeleteOrUpdateAdapter<CycleEntity>() {
    override fun createQuery(): String = "DELETE FROM `cycles` WHERE `_id` = ?"

    override fun bind(statement: SQLiteStatement, entity: CycleEntity) {
        statement.bindLong(1, entity.id.toLong())
    }
}

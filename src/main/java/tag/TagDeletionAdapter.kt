/*
 * Deletes one row per entity by binding the entity's id to the only placeholder of a delete keyed
 * on _id.
 */
package tag

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

public class TagDeletionAdapter : EntityDeleteOrUpdateAdapter<TagDbEntity>() {
  protected override fun createQuery(): String = "DELETE FROM `tag` WHERE `_id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: TagDbEntity) {
    statement.bindLong(1, entity.id.toLong())
  }
}

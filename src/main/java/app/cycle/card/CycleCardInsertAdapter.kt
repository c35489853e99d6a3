/*
 * Binds a CycleCardEntity's fields to a Room insert into cycle_decode_card in column order phase,
 * day, tab, content, widening day from Int to Long for SQLite's integer binding.
 */
package app.cycle.card

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

internal class CycleCardInsertAdapter internal constructor() : EntityInsertAdapter<CycleCardEntity>() {
    /**
     * OR ABORT makes a constraint violation fail the insert instead of replacing an existing row.
     */
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `cycle_decode_card` (`phase`,`day`,`tab`,`content`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: CycleCardEntity) {
        statement.bindText(
            1,
            entity.phase,
        )
        statement.bindLong(
            2,
            entity.day.toLong(),
        )
        statement.bindText(
            3,
            entity.tab,
        )
        statement.bindText(
            4,
            entity.content,
        )
    }
}

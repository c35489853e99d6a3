package app.cycle.card

import i6.i_2
import s6.d_2

internal class CycleCardInsertAdapter internal constructor() : i_2<CycleCardEntity>() {
    /**
     * OR ABORT makes a conflicting row fail the statement instead of replacing the existing row.
     */
    protected override fun b(): String =
        "INSERT OR ABORT INTO `cycle_decode_card` (`phase`,`day`,`tab`,`content`) VALUES (?,?,?,?)"

    /**
     * Bind indexes are 1-based and must follow the column order in the INSERT.
     */
    protected override fun a(statement: d_2, entity: CycleCardEntity) {
        statement.D(
            1,
            entity.phase,
        )
        statement.j(
            2,
            entity.day.toLong(),
        )
        statement.D(
            3,
            entity.tab,
        )
        statement.D(
            4,
            entity.content,
        )
    }
}

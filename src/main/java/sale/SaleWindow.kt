package sale

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * A sale's time window; both start and end count as inside it.
 */
sealed class SaleWindow(open val start: LocalDateTime, open val end: LocalDateTime) {

    /**
     * The sale after a cancelled trial; sales are the days on which it is offered.
     */
    data class TrialCancelled(
        override val start: LocalDateTime,
        override val end: LocalDateTime,
        val sales: List<LocalDate>,
    ) : SaleWindow(start, end)
}

package weekinfo

import org.threeten.bp.LocalDate

/**
 * Names the weeks that MyCyclePresenter loads; the loading itself is the presenter's getWeekInfo.
 */
class GetWeekInfoUseCase {

    sealed class Request(val date: LocalDate) {
        /** The week that holds date. */
        class Week(date: LocalDate) : Request(date)

        /** The week after the one that holds date (PrefetchWeeksInfoWorker adds it when withNext is set). */
        class Month(date: LocalDate) : Request(date)
    }
}

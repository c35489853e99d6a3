/*
 * Returns the anniversary sale to offer at a given moment, or null when none applies. It takes the
 * next sale window from GetNextAnniversarySaleUseCase, keeps it only if the moment falls inside
 * that window, and then checks two markers read from the key-value store, the shown term and the
 * shown session. A sale whose term is already stored is hidden unless the stored session matches
 * the current one.
 */
package anniversary

import app.common.KeyValueStore
import app.sale.AnniversarySale
import org.threeten.bp.LocalDateTime
import session.usecase.SessionFetchAction
import usecase.SafeUseCase

class GetAnniversarySaleUseCase(
    private val keyValueStorage: KeyValueStore,
    private val getSessionUseCase: SessionFetchAction,
    private val getNextAnniversarySaleUseCase: GetNextAnniversarySaleUseCase,
) : SafeUseCase<LocalDateTime?, AnniversarySale?>() {

    override fun execute(param: LocalDateTime?): AnniversarySale? {
        val today = param ?: LocalDateTime.now()
        // A failed lookup or a null sale both end here with null.
        val sale = getNextAnniversarySaleUseCase.executeCatching(today).getOrNull() ?: return null

        // Both ends are inclusive, and the end date is set to the end of its day, so the whole
        // last day still counts as inside the window.
        val isInSaleRange = !today.isBefore(sale.startDate) && !today.isAfter(sale.endDate)
        if (!isInSaleRange) {
            return null
        }

        val shownAnniversaryTerm = keyValueStorage.getValue(KEY_SHOWN_TERM, null)
        // The stored marker is compared with the term's value followed by its unit's name.
        val isTermShown =
            "${sale.anniversaryTerm.value}${sale.anniversaryTerm.time.name}" == shownAnniversaryTerm

        val session = getSessionUseCase.executeOrDefault(Unit, null)
        val shownSession = keyValueStorage.getValue(KEY_SHOWN_SESSION, null)
        // With no session, or if the lookup fails, the left side is null. It then matches only
        // when no session marker is stored either.
        val isSessionShown = session?.id?.toString() == shownSession

        // A term that has never been stored always lets the sale through.
        if (isTermShown && !isSessionShown) {
            return null
        }

        return sale
    }

    companion object {
        const val KEY_SHOWN_TERM = "anniversary_shown_term"
        const val KEY_SHOWN_SESSION = "anniversary_shown_session"
    }
}

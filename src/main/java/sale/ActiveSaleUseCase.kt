/*
 * Picks at most one sale to offer for a given date by checking sources in a fixed priority:
 * trial-cancelled, holiday, personal, anniversary, then renew. The first match wins and later
 * sources are not queried, so reordering the checks changes which sale a user sees when several
 * apply. When nothing matches, the result is null.
 */
package sale

import app.common.SafeUseCase
import app.offer.GetEvbeLiaUseCase
import app.sale.PremiumSaleType
import anniversary.GetAnniversarySaleUseCase
import brinenor.BrineNorOfferProvider
import sales.ActiveSaleFinder
import session3.IsRenewSaleShownUseCase
import zennonix.TrialCancelledSaleUseCase
import org.threeten.bp.LocalDateTime

class ActiveSaleUseCase(
    private val getEvbeLiaUseCase: GetEvbeLiaUseCase,
    private val isRenewSaleActiveUseCase: IsRenewSaleShownUseCase,
    private val getCurrentHolidaySaleUseCase: ActiveSaleFinder,
    private val getCurrentBrineNorUseCase: BrineNorOfferProvider,
    private val getCurrentAnniversarySaleUseCase: GetAnniversarySaleUseCase,
    private val getCurrentTrialCancelledSaleUseCase: TrialCancelledSaleUseCase,
) : SafeUseCase<LocalDateTime, PremiumSaleType>() {

    override fun execute(param: LocalDateTime?): PremiumSaleType? {
        // Read through executeCatching and getOrThrow, unlike the later checks, which use
        // executeRaw or executeOrDefault.
        val trialCancelled = getCurrentTrialCancelledSaleUseCase.executeCatching(param).getOrThrow()
        if (trialCancelled != null) {
            return PremiumSaleType.Trial
        }

        val holidaySale = getCurrentHolidaySaleUseCase.executeRaw(param)
        // A holiday sale counts only when getEvbeLiaUseCase also returns non-null for the same
        // date.
        if (getEvbeLiaUseCase.executeRaw(param) != null && holidaySale != null) {
            return PremiumSaleType.Holiday(
                sale = holidaySale,
                saleEnd = holidaySale.end.plusDays(1),
            )
        }

        if (getCurrentBrineNorUseCase.executeRaw(param) != null) {
            return PremiumSaleType.Personal
        }

        val anniversarySale = getCurrentAnniversarySaleUseCase.executeOrDefault(param, null)
        if (anniversarySale != null) {
            return PremiumSaleType.Anniversary(anniversarySale.anniversaryTerm)
        }

        // Queried with null rather than param, so this check does not depend on the date.
        if (isRenewSaleActiveUseCase.executeOrDefault(null, false)) {
            return PremiumSaleType.Renew
        }

        return null
    }
}

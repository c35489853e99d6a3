package holiday

import app.common.SafeUseCase
import app.offer.GetEvbeLiaUseCase
import offer.EvbeLiaInfo

/**
 * The running holiday offer as the paywall shows it. Fails when there is none, so callers fall
 * back to their default.
 */
class GetHolidayOfferUseCase(
    private val getEvbeLiaUseCase: GetEvbeLiaUseCase
) : SafeUseCase<Void?, EvbeLiaInfo>() {

    override fun execute(parameter: Void?): EvbeLiaInfo {
        val holiday = getEvbeLiaUseCase.executeRaw(null) ?: throw IllegalStateException("No holiday offer")
        return EvbeLiaInfo(holiday.id, holiday.endDate)
    }
}

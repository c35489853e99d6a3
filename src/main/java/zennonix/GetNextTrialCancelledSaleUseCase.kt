/*
 * Decides whether a trial-cancelled sale window applies at a given time. It reads the profile and
 * the stored cancel time, and builds a 14-day window only when the trial was cancelled within five
 * days of profile creation. It clears the stored time for premium users and once the window is
 * over.
 */
package zennonix

import com.gartavio.womancalendar.domain.common.exception.ValidationException

import app.onboarding4.GetProfileUseCase

import usecase.ParamUseCase

import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

import sale.SaleWindow

class GetNextTrialCancelledSaleUseCase(
    private val getProfileUseCase: GetProfileUseCase,
    private val getTrialCancelledAtUseCase: GetTrialCancelledAtUseCase,
    private val setTrialCancelledAtUseCase: SetTrialCancelledAtUseCase
) : ParamUseCase<LocalDateTime?, SaleWindow?>() {

    @Throws(ValidationException::class)
    override fun execute(param: LocalDateTime?): SaleWindow? {
        val currentDate = param ?: LocalDateTime.now()

        val profile = getProfileUseCase.execute(null) ?: throw ValidationException("Profile not found")

        // Если у пользователя есть премиум то очищаем триал-отмену и не показываем скидки
        if (profile.isPremium) {
            setTrialCancelledAtUseCase.executeCatching(SetTrialCancelledAtUseCase.Action.Clear)
            return null
        }

        val trialCancelledAt = getTrialCancelledAtUseCase.execute(null, null) ?: return null
        val createdAt = profile.createdAt ?: return null

        // Example: with the profile made on day 0, a cancel on day 3 is before the start of day 5,
        // so the window runs from the start of day 3 to the end of day 17, with sales on days 9
        // and 15.
        return if (trialCancelledAt.isBefore(createdAt.toLocalDate().plusDays(5).atStartOfDay())) {
            val start = trialCancelledAt.toLocalDate()
            val end = start.plusDays(14)
            val saleWindow = SaleWindow.TrialCancelled(
                start = start.atStartOfDay(),
                end = end.atTime(LocalTime.MAX),
                sales = listOf(
                    start.plusDays(6),
                    start.plusDays(12)
                )
            )
            if (currentDate.isAfter(saleWindow.end)) {
                // Если распродажа закончилась, то можно отключить триал-отмену
                setTrialCancelledAtUseCase.executeCatching(SetTrialCancelledAtUseCase.Action.Clear)
            }
            saleWindow
        } else {
            null
        }.takeIf {
            it == null || !currentDate.isAfter(it.end)
        }
    }

    companion object
}

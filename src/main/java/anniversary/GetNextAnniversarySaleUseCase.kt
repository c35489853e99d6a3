/*
 * Works out the next anniversary sale window from the number of days since onboarding. It places
 * the registration day that many days before today, then picks one of three tiers. The first tier
 * is a 100-day sale. The second is a yearly sale once at least a full year has passed. Otherwise
 * it is a 6-month or 1-year sale. Each window starts at the start of a day and ends at the end of
 * a day.
 */
package anniversary

import app.period.Period
import app.period.TimeUnit2
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.sale.AnniversarySale
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.temporal.ChronoUnit
import usecase.SafeUseCase

class GetNextAnniversarySaleUseCase(
    private val getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase,
) : SafeUseCase<LocalDateTime?, AnniversarySale?>() {

    override fun execute(param: LocalDateTime?): AnniversarySale? {
        val today = param?.toLocalDate() ?: LocalDate.now()

        // If this lookup fails it gives 0, so start equals today and the 100-day branch returns a
        // window starting 100 days ahead.
        val daysFromOnBoardingCompleted =
            getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0).toLong()
        val start = today.minusDays(daysFromOnBoardingCompleted)

        // Counts whole years between registration and today, rounded down. Zero means under a
        // year.
        val daysFromOnBoardingCompletedUntilToday =
            ChronoUnit.YEARS.between(start, today).toInt()

        return when {
            // 100 days
            daysFromOnBoardingCompleted <= 114 -> {
                // The window runs from day 100 to the end of day 114, which is why the branch
                // holds up to 114 days. At 30 days the window starts 70 days ahead, so callers
                // that check the range get null until then.
                val date = start.plusDays(100)
                AnniversarySale(
                    date.atStartOfDay(),
                    date.plusDays(14).atTime(LocalTime.MAX),
                    anniversaryTerm = Period(100, TimeUnit2.DAYS),
                )
            }

            // years
            daysFromOnBoardingCompletedUntilToday > 0 -> {
                // At 2 years and 50 days, years is 2 at first, but today lies past that
                // anniversary plus 45 days, so it becomes 3 and the next anniversary's window is
                // returned.
                val years = daysFromOnBoardingCompletedUntilToday.let { years ->
                    // add 1 year if date is after the last years anniversary + 45 days
                    if (today.isAfter(start.plusYears(years.toLong()).plusDays(45))) {
                        years + 1
                    } else {
                        years
                    }
                }
                val date = start.plusYears(years.toLong())
                AnniversarySale(
                    date.atStartOfDay(),
                    date.plusDays(45).atTime(LocalTime.MAX),
                    anniversaryTerm = Period(years, TimeUnit2.YEARS),
                )
            }

            // months
            else -> {
                // Despite the name, this holds the six-month mark plus 30 days, which is the last
                // day of the six-month window.
                val date6MonthsAgo = start.plusMonths(6).plusDays(30)
                val months = ChronoUnit.MONTHS.between(start, today).toInt()
                // At about 200 days, months is 6 and today is before the window's end, so the
                // 6-month sale is returned. At about 230 days the window has ended, so the 1-year
                // sale is returned instead.
                val isMonthSale = months < 6 || months >= 6 && !today.isAfter(date6MonthsAgo)
                if (isMonthSale) {
                    // 6 months from registration
                    AnniversarySale(
                        start.plusMonths(6).atStartOfDay(),
                        date6MonthsAgo.atTime(LocalTime.MAX),
                        anniversaryTerm = Period(6, TimeUnit2.MONTHS),
                    )
                } else {
                    // 1 year from registration
                    AnniversarySale(
                        start.plusYears(1).atStartOfDay(),
                        start.plusYears(1).plusDays(45).atTime(LocalTime.MAX),
                        anniversaryTerm = Period(1, TimeUnit2.YEARS),
                    )
                }
            }
        }
    }

    companion object
}

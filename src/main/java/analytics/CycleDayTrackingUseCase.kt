/*
 * Sends a user-properties event describing the current cycle: the day of cycle, the count of
 * marked cycles and the prediction types from the profile. A caller may pass the day, and with
 * null it is looked up for today's date. buildEvent then assembles whichever fields are available.
 */
package analytics

import app.analytics.event.UserPropertiesEvent
import app.cycle4.FindDayOfCycleUseCase
import usecase.SuspendUseCase
import app.cycle3.CycleDay
import app.cycle3.CycleEntityRepository
import org.threeten.bp.LocalDate
import onboarding7.ProfileRepository

open class CycleDayTrackingUseCase(
    private val cycleRepository: CycleEntityRepository,
    private val trackEventUseCase: TrackEventUseCase,
    private val findDayOfCycleUseCase: FindDayOfCycleUseCase,
    private val profileRepository: ProfileRepository,
) : SuspendUseCase<CycleDay?, Unit>() {

    override suspend fun buildUseCase(param: CycleDay?) {
        val markedCycles: Int = cycleRepository.count
        val dayOfCycle = param
        if (dayOfCycle != null) {
            trackEventUseCase.track(buildEvent(dayOfCycle, markedCycles))
        } else {
            // A failed or empty lookup yields null, which still sends the event, only without a
            // cycle day.
            val currentDayOfCycle = findDayOfCycleUseCase.executeOrDefault(
                FindDayOfCycleUseCase.DayOfCycleParams.FindByDateParams(LocalDate.now()),
                null,
            )
            trackEventUseCase.track(buildEvent(currentDayOfCycle, markedCycles))
        }
    }

    private fun buildEvent(dayOfCycle: CycleDay?, markedCycles: Int): UserPropertiesEvent {
        val builder = UserPropertiesEvent.builder()
        if (dayOfCycle != null) {
            builder.withCycleDay(dayOfCycle.dayOfCycle)
        }
        // Without a stored profile the prediction-type fields are left off, while marked cycles
        // are always set.
        profileRepository.get()?.let { profile ->
            builder.withCyclePredictionType(profile.isAutoCycleLength)
            builder.withPeriodPredictionType(profile.isAutoPeriodLength)
        }
        return builder.withMarkedCycles(markedCycles)
            .build()
    }

}

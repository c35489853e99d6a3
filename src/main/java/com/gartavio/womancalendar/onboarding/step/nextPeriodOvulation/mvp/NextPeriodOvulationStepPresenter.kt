package com.gartavio.womancalendar.onboarding.step.nextPeriodOvulation.mvp

import analytics.TrackEventUseCase
import app.cycle3.Cycle
import app.cycle3.CycleInfo
import analytics.TrackEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.MvpPresenter
import moxy.presenterScope
import stepresult.StepResult as OnBoardingStepResult
import stepview.NextPeriodOvulationStepView
import app.cycle4.FindCycleUseCase
import app.cycle4.GetCycleInfoUseCase
import app.cycle4.GetNextCycleUseCase
import org.threeten.bp.LocalDate
import javax.inject.Inject

class NextPeriodOvulationStepPresenter @Inject constructor(
    private val findCycleUseCase: FindCycleUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getCycleInfoUseCase: GetCycleInfoUseCase,
    private val getNextCycleUseCase: GetNextCycleUseCase
) : MvpPresenter<NextPeriodOvulationStepView>() {

    private var isPregnancyFlow: Boolean = false

    /**
     * The CycleInfo of the cycle after cycleEntity, so getDate can read its ovulation day.
     */
    private suspend fun getNextCycle(cycleEntity: Cycle): CycleInfo? {
        return getNextCycleUseCase.execute(cycleEntity)?.let { getCycleInfoUseCase.execute(it) }
    }

    /**
     * The date to show: the current cycle's date if it is still ahead, otherwise the same date
     * taken from the next cycle; null when there is no cycle.
     */
    private suspend fun getNextDate(): LocalDate? {
        // The same LocalDate.now() value is also the fallback in onFirstViewAttach.
        val targetDate = LocalDate.now()
        val cycleInfo = findCycleUseCase.execute(FindCycleUseCase.FindCycleParams(targetDate, false))
            ?.let { getCycleInfoUseCase.execute(it) } ?: return null
        // Falls back to the next cycle when the date of the current one is not in the future
        val date = getDate(cycleInfo)
        if (date.isAfter(LocalDate.now())) return date
        return getNextCycle(cycleInfo.cycleEntity)?.let { getDate(it) }
    }

    /**
     * isPregnancyFlow is read when a cycle arrives, not when the lookup starts, so it must be set
     * before the lookup returns.
     */
    private fun getDate(cycleInfo: CycleInfo) =
        if (isPregnancyFlow)
            /**
             * In the pregnancy flow the date is the cycle start shifted by the cycle's ovulation
             * offset.
             */
            cycleInfo.cycleEntity.startDate.plusDays(cycleInfo.ovulationDay.toLong())
        else
            cycleInfo.cycleEntity.startDate

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        presenterScope.launch {
            val nextDate = try {
                withContext(Dispatchers.IO) { getNextDate() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // The flag is read again here, so the title always matches the date that was
            // computed.
            viewState.setNextDate(isPregnancyFlow, nextDate ?: LocalDate.now())
        }
    }

    // region view events
    fun onBackPressed() {
        viewState.sendResult(OnBoardingStepResult.BackResult)
    }

    fun onNextClicked() {
        // The event name follows the flow, so it must stay in step with the title shown.
        trackEventUseCase.execute(TrackEvent(
            if (isPregnancyFlow) "Next ovulation" else "Next period",
            "Set"), null)
        viewState.sendResult(OnBoardingStepResult.Next())
    }
    // endregion

    fun setPregnancyFlow(isPregnancyFlow: Boolean) {
        this.isPregnancyFlow = isPregnancyFlow
    }
}

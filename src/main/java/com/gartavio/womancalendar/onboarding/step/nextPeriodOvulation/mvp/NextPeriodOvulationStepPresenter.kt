package com.gartavio.womancalendar.onboarding.step.nextPeriodOvulation.mvp

import analytics.TrackEventUseCase
import app.cycle3.Cycle
import app.cycle3.CycleInfo
import analytics.TrackEvent
import moxy.MvpPresenter
import stepresult.StepResult as OnBoardingStepResult
import p10.i_2
import s10.b_2
import stepview.NextPeriodOvulationStepView
import usecase.FindCycleUseCase
import usecase.GetCycleInfoUseCase
import usecase.GetNextCycleUseCase
import y40.e_2

class NextPeriodOvulationStepPresenter(
    private val findCycleUseCase: FindCycleUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getCycleInfoUseCase: GetCycleInfoUseCase,
    private val getNextCycleUseCase: GetNextCycleUseCase
) : MvpPresenter<NextPeriodOvulationStepView>() {

    private var disposable: b_2? = null
    private var isPregnancyFlow: Boolean = false

    /**
     * Maps the cycle returned by getNextCycleUseCase to its CycleInfo, so getDate can read the
     * ovulation offset from it.
     */
    private fun getNextCycle(cycleEntity: Cycle): i_2<CycleInfo> {
        return getNextCycleUseCase.execute(cycleEntity)
            .n { getCycleInfoUseCase.use(it) }
    }

    /**
     * Emits the date to show: the current cycle's date if it is still ahead, otherwise the same
     * date taken from the next cycle.
     */
    private fun getNextDate(): i_2<e_2> {
        // The same e_2.r0() value is also the fallback in onFirstViewAttach.
        val targetDate = e_2.r0()
        return findCycleUseCase.execute(FindCycleUseCase.Params(targetDate, false))
            .n { getCycleInfoUseCase.use(it) }
            .n { cycleInfo ->
                // Falls back to the next cycle when the date of the current one is not in the future
                i_2.w(getDate(cycleInfo))
                    .m { it.F(e_2.r0()) }
                    .H(getNextCycle(cycleInfo.cycleEntity).x { getDate(it) })
            }
    }

    /**
     * isPregnancyFlow is read when a cycle arrives, not when the chain is built, so it must be set
     * before the lookup emits.
     */
    private fun getDate(cycleInfo: CycleInfo) =
        if (isPregnancyFlow)
            /**
             * In the pregnancy flow the date is the cycle start shifted by the cycle's ovulation
             * offset.
             */
            cycleInfo.cycleEntity.startDate.A0(cycleInfo.ovulationOffset)
        else
            cycleInfo.cycleEntity.startDate

    override fun onDestroy() {
        // Disposed before super so no result reaches the view state after the presenter is gone.
        disposable?.f()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        disposable = getNextDate()
            .F(p20.a_2.c())
            .y(r10.a_2.a())
            .D(
                {
                    // The flag is read again here, so the title always matches the date that was
                    // computed.
                    viewState.setNextDate(isPregnancyFlow, it)
                },
                {
                    viewState.setNextDate(isPregnancyFlow, e_2.r0())
                    it.printStackTrace()
                },
                {
                    viewState.setNextDate(isPregnancyFlow, e_2.r0())
                }
            )
    }

    // region view events
    fun onBackPressed() {
        viewState.sendResult(OnBoardingStepResult.BackResult)
    }

    fun onNextClicked() {
        // The event name follows the flow, so it must stay in step with the title shown.
        trackEventUseCase.track(TrackEvent(
            if (isPregnancyFlow) "Next ovulation" else "Next period",
            "Set"), null)
        viewState.sendResult(OnBoardingStepResult.Next())
    }
    // endregion

    fun setPregnancyFlow(isPregnancyFlow: Boolean) {
        this.isPregnancyFlow = isPregnancyFlow
    }
}

/*
 * Shows an onboarding step with either the next period start or the next ovulation date, chosen by
 * the nextOvulation flag. On first view attach it looks up a cycle for today's date and computes
 * the date from that cycle. If that date is not after today, it moves on to the following cycle.
 * Loading runs on the io scheduler and the result is delivered on the main thread. The flag is
 * read when the result arrives and in onNextClick, so setNextOvulation must be called before the
 * view first attaches.
 */
package com.gartavio.womancalendar.onboarding.app.step.nextPeriodOvulation.mvp;

import org.threeten.bp.LocalDate;

import analytics.TrackEventUseCase;

import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter;

import app.cycle3.Cycle;
import app.cycle3.CycleInfo;

import event.OnBoardingStep;
import event.OnBoardingStepEvent;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import moxy.InjectViewState;

import nextperiod.NextPeriodOvulationView;

import stepresult.StepResult;

import usecase.FindCycleUseCase;
import usecase.GetCycleInfoUseCase;
import usecase.GetNextCycleUseCase;

@InjectViewState
public final class NextPeriodOvulationPresenter extends OnBoardingStepPresenter<NextPeriodOvulationView> {
    private final FindCycleUseCase findCycleUseCase;
    private final TrackEventUseCase trackEventUseCase;
    private final GetCycleInfoUseCase getCycleInfoUseCase;
    private final GetNextCycleUseCase getNextCycleUseCase;

    /**
     * Holds the load started on first attach so that onDestroy can cancel it. It stays null until
     * then.
     */
    private Disposable pendingSubscription;

    /**
     * True selects the ovulation date and false the period start. It also picks which step event
     * onNextClick tracks.
     */
    private boolean nextOvulation;

    public NextPeriodOvulationPresenter(FindCycleUseCase findCycleUseCase, TrackEventUseCase trackEventUseCase,
                                        GetCycleInfoUseCase getCycleInfoUseCase, GetNextCycleUseCase getNextCycleUseCase) {
        this.findCycleUseCase = findCycleUseCase;
        this.trackEventUseCase = trackEventUseCase;
        this.getCycleInfoUseCase = getCycleInfoUseCase;
        this.getNextCycleUseCase = getNextCycleUseCase;
    }

    public final void setNextOvulation(boolean nextOvulation) {
        this.nextOvulation = nextOvulation;
    }

    @Override
    public void onDestroy() {
        if (pendingSubscription != null) {
            pendingSubscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        pendingSubscription = loadNextDate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next -> getViewState().showNextDate(nextOvulation, next),
                        throwable -> {
                            // Both an error and an empty result, such as when no cycle is found,
                            // show today's date, so the step still renders something.
                            getViewState().showNextDate(nextOvulation, LocalDate.now());
                            throwable.printStackTrace();
                        },
                        () -> getViewState().showNextDate(nextOvulation, LocalDate.now()));
    }

    /**
     * Chains the cycle after the given one into its info. The result is empty if either use case
     * yields nothing.
     */
    private Maybe<CycleInfo> loadCycleInfo(Cycle cycleEntity) {
        return getNextCycleUseCase.execute(cycleEntity)
                .flatMap(getCycleInfoUseCase::execute);
    }

    private Maybe<LocalDate> loadNextDate() {
        // Falls back to the following cycle when the computed date is not after today
        return findCycleUseCase.execute(new FindCycleUseCase.Param(LocalDate.now(), false))
                .flatMap(getCycleInfoUseCase::execute)
                .flatMap(cycleInfo -> Maybe
                        .just(computeNextDate(cycleInfo))
                        .filter(date -> date.isAfter(LocalDate.now()))
                        .switchIfEmpty(loadCycleInfo(cycleInfo.getCycleEntity())
                                .map(this::computeNextDate)));
    }


    /**
     * The ovulation date is the period start plus getOvulationDay days. A start 10 days ago with
     * ovulation day 14 gives a date 4 days ahead.
     */
    private LocalDate computeNextDate(CycleInfo cycleInfo) {
        return nextOvulation
                ? cycleInfo.getCycleEntity().getPeriodStart().plusDays(cycleInfo.getOvulationDay())
                : cycleInfo.getCycleEntity().getPeriodStart();
    }

    public final void onNextClick() {
        trackEventUseCase.executeOrDefault(OnBoardingStepEvent.Companion.create(
                nextOvulation ? OnBoardingStep.NEXT_OVULATION : OnBoardingStep.NEXT_PERIOD), null);
        // The step event is tracked before the view is told to advance.
        getViewState().finishStep(new StepResult.Next());
    }
}

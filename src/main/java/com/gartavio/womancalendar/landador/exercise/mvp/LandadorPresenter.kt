/*
 * Moxy presenter for a timed exercise screen. It loads the selected exercise into a mutable
 * LandadorExerciseUi, and each main-button click moves it through IDLE, RUNNING and FINISHED.
 * While running, an interval stream emits eight ticks a second; these advance the progress, push
 * step and progress updates to the view, and on completion mark the exercise finished and track
 * it. Reminder state is observed separately and drives the view's active flag. Every subscription
 * goes into compositeDisposable, which onDestroy disposes, while runningExerciseDisposable tracks
 * only the current tick stream so that stopping or reloading can cancel it alone.
 */
package com.gartavio.womancalendar.landador.exercise.mvp

import app.landador.ExerciseState
import app.landador.LandadorExerciseUi
import app.story3.StoryLandadorPromoUseCase as LandadorPromoShownUseCase
import app.content2.TrackEventUseCase
import app.meta.SettingsBase as Reminder
import event.ExerciseCompletedEvent
import event.ExerciseLogEvent
import event.ExerciseSettingEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import landador.LandadorExercise
import landador.RalmeLia
import elnelin.GetLandadorLevelsUseCase as GetLandadorLevels
import elnelin.GetRalmeLiaOrTrialUseCase as GetTrialRalmeLia
import elnelin.GetLandadorExerciseUseCase as MarkLandadorExerciseFinishedUseCase
import learning.ExerciseView
import moxy.MvpPresenter
import app.permission2.IsNotificationsEnabledUseCase as IsNotificationAndAlarmAllowedUseCase
import app.reminder.interactor.ReminderByTypeUseCase as GetReminderUseCase
import java.util.concurrent.TimeUnit

class LandadorPresenter(
    private val markLandadorExerciseFinishedUseCase: MarkLandadorExerciseFinishedUseCase,
    private val getSelectedLandadorExerciseUseCase: GetTrialRalmeLia,
    private val isNotificationsEnabledUseCase: IsNotificationAndAlarmAllowedUseCase,
    private val canShowLandadorPromoStoryUseCase: LandadorPromoShownUseCase,
    private val getLandadorLevelsUseCase: GetLandadorLevels,
    private val getReminderUseCase: GetReminderUseCase,
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<ExerciseView>() {
    /**
     * Set only in onExerciseLoaded. startExercise reads it unguarded, so it throws if no exercise
     * has loaded yet.
     */
    private lateinit var selectedExercise: LandadorExerciseUi
    /**
     * Also added to compositeDisposable; the field lets stop and reload dispose just the ticks.
     */
    private var runningExerciseDisposable: Disposable? = null
    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        viewState.showIntro()
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (canShowLandadorPromoStoryUseCase.executeNonNull(null, false)) {
            viewState.showError()
        }
        subscribeSelectedExercise()
    }

    override fun attachView(view: ExerciseView?) {
        super.attachView(view)
        // Runs on every attach, so each attach adds another reminder subscription to
        // compositeDisposable.
        observeReminders()
    }

    fun onMainButtonClick() {
        // Clicks that arrive before the first exercise has loaded are ignored.
        if (!::selectedExercise.isInitialized) {
            return
        }
        if (selectedExercise.currentState == ExerciseState.FINISHED) {
            logEvent("Done")
            selectedExercise.currentState = ExerciseState.IDLE
            selectedExercise.currentProgressSec = 0
            refreshViewState()
            // Reloading disposes any tick stream and replaces selectedExercise with a fresh model
            // from onExerciseLoaded.
            subscribeSelectedExercise()
        } else if (selectedExercise.currentState == ExerciseState.RUNNING) {
            logEvent("Stop")
            stopExercise()
        } else {
            startExercise()
        }
    }

    fun onHelpClick() {
        viewState.showLoading()
    }

    fun onSoundToggled(isSoundOn: Boolean) {
        logEvent(if (isSoundOn) "Sound On" else "Sound Off")
    }

    fun onVibrationToggled(isVibrationOn: Boolean) {
        logEvent(if (isVibrationOn) "Vibro On" else "Vibro Off")
    }

    private fun createTickObservable(): Observable<Long> {
        // Emits indices 0 to count−1, the first immediately and then one every 125 ms. With
        // durationSec 60 and currentProgressSec 10, that is 400 ticks, or 50 seconds.
        return Observable.intervalRange(
            0,
            (selectedExercise.durationSec - selectedExercise.currentProgressSec) * TICKS_IN_SECOND.toLong(),
            0,
            125,
            TimeUnit.MILLISECONDS
        )
    }

    /**
     * Scales seconds to a 0–1000 range: 15 s of a 60 s exercise gives 250.
     */
    private fun computeTickProgress(progress: Double) =
        (progress * 1000 / selectedExercise.durationSec).toInt()

    private fun indexToProgress(itemIndex: Long): Int {
        // Adds the fraction of the current second: at progress 15 with tick 124, 124 % 8 = 4 adds
        // 0.5, so 15.5 of 60 gives 258.
        return computeTickProgress(selectedExercise.currentProgressSec + (itemIndex % TICKS_IN_SECOND).toDouble() / TICKS_IN_SECOND)
    }

    private fun loadLandadorLevels() {
        // Shows only the first level whose id matches the selected exercise's levelType.
        val ralmeLiaDisposable = getLandadorLevelsUseCase.runSafe(null)
            .filter { isCurrentExercise(it) }
            .firstElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::updateViewStateFromLevel, Throwable::printStackTrace)
        compositeDisposable.add(ralmeLiaDisposable)
    }

    private fun isCurrentExercise(it: RalmeLia) = it.id == selectedExercise.levelType

    private fun updateViewStateFromLevel(ralmeLia: RalmeLia) {
        viewState.showLevel(ralmeLia)
    }

    private fun subscribeSelectedExercise() {
        // Disposed first so that no tick stream keeps running against the model that
        // onExerciseLoaded is about to replace.
        runningExerciseDisposable?.dispose()
        val exercisesDisposable = getSelectedLandadorExerciseUseCase.runSafe(null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onExerciseLoaded, Throwable::printStackTrace)
        compositeDisposable.add(exercisesDisposable)
    }

    private fun onExerciseLoaded(exercise: LandadorExercise) {
        selectedExercise = LandadorExerciseUi(
            exercise.levelKey, exercise.levelType,
            exercise.exerciseNumber, exercise.contactTimeSec, exercise.relaxTimeSec,
            exercise.repeatTimes, exercise.totalTimeSec
        )
        refreshViewState()
        loadLandadorLevels()
    }

    private fun markExerciseCompleted() {
        // The tracking action runs only after the finish call completes, and both run on the io
        // scheduler before hideProgress runs on the main thread.
        val disposable = markLandadorExerciseFinishedUseCase.runSafe(selectedExercise.id)
            .andThen(createCompleteAction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewState.hideProgress() }) { obj: Throwable -> obj.printStackTrace() }
        compositeDisposable.add(disposable)
    }

    private fun createCompleteAction() = Completable.fromAction { trackExerciseCompleted() }

    private fun trackExerciseCompleted() {
        trackEventUseCase.executeOrDefault(ExerciseCompletedEvent(selectedExercise.levelType.analyticsName), null)
    }

    private fun logExerciseCompleted() {
        trackEventUseCase.executeOrDefault(ExerciseLogEvent(selectedExercise.levelType.analyticsName), null)
    }

    private fun logEvent(type: String) {
        trackEventUseCase.executeSafely(ExerciseSettingEvent(type))
    }

    private fun refreshViewState() {
        viewState.showExerciseFeedback(selectedExercise)
        viewState.showExercise(selectedExercise)
        viewState.showState(selectedExercise.currentState)
        viewState.showStateAndStep(selectedExercise.currentState, selectedExercise.phase)
        val progress = computeTickProgress(selectedExercise.currentProgressSec.toDouble())
        viewState.showProgress(progress)
    }

    private fun observeReminders() {
        // Each reminder is mapped to "active and notifications allowed", and the view is set
        // inactive when the stream completes.
        val reminderDisposable = getReminderUseCase.execute(10)
            .map { isReminderEnabled(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updateReminderState(it) }, Throwable::printStackTrace, this::hideReminderState)
        compositeDisposable.add(reminderDisposable)
    }

    private fun isReminderEnabled(reminder: Reminder): Boolean {
        val isNotificationsEnabled: Boolean = isNotificationsEnabledUseCase.executeNonNull(null, true)
        return reminder.isActive && isNotificationsEnabled
    }

    private fun updateReminderState(isReminderEnabled: Boolean) {
        viewState.setActive(isReminderEnabled)
    }

    private fun hideReminderState() {
        viewState.setActive(false)
    }

    private fun stopExercise(isFinished: Boolean = false) {
        if (!::selectedExercise.isInitialized) {
            return
        }
        runningExerciseDisposable?.dispose()
        // A finished run keeps its progress for display; a stop or pause resets it to 0, so the
        // next start begins again from the beginning.
        selectedExercise.currentProgressSec = if (isFinished) selectedExercise.currentProgressSec else 0
        selectedExercise.currentState = if (isFinished) ExerciseState.FINISHED else ExerciseState.IDLE
        refreshViewState()
    }

    private fun startExercise() {
        selectedExercise.currentState = ExerciseState.RUNNING
        refreshViewState()
        viewState.showFinish()
        // ExerciseLogEvent is sent only when a run starts from zero progress.
        if (selectedExercise.currentProgressSec == 0) {
            logExerciseCompleted()
        }
        scheduleTicks()
    }

    private fun scheduleTicks() {
        if (selectedExercise.currentProgressSec != 0) {
            selectedExercise.currentProgressSec = selectedExercise.currentProgressSec - 1
        }
        val exerciseDisposable = createTickObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { onTickStart() }
            .subscribe({ onTick(it) }, Throwable::printStackTrace)
        runningExerciseDisposable = exerciseDisposable
        compositeDisposable.add(exerciseDisposable)
    }

    private fun onTickStart() {
        stopExercise(true)
        markExerciseCompleted()
    }

    private fun onTick(tick: Long) {
        // Tick 0 shows the opening step. Every 8th tick adds one whole second, so at tick 8
        // progress goes from 0 to 1, and indexToProgress(8) adds no fraction.
        if (tick == 0L) {
            viewState.showStep(selectedExercise.phase)
            viewState.showNextStep(selectedExercise.phase)
            viewState.showExerciseFeedback(selectedExercise)
        } else if (tick % TICKS_IN_SECOND == 0L) {
            selectedExercise.currentProgressSec = selectedExercise.currentProgressSec + 1
            viewState.showExercise(selectedExercise)
            viewState.showStep(selectedExercise.phase)
            // The state, step and feedback are refreshed only on seconds where the model reports
            // phaseDurationSec equal to phaseRemainingSec.
            if (selectedExercise.phaseDurationSec == selectedExercise.phaseRemainingSec) {
                viewState.showExerciseFeedback(selectedExercise)
                viewState.showStateAndStep(selectedExercise.currentState, selectedExercise.phase)
                viewState.showNextStep(selectedExercise.phase)
            }
        }
        // Progress is pushed on every 125 ms tick, not just once a second.
        viewState.showProgress(indexToProgress(tick))
    }

    fun pauseExercise() {
        // Same as a stop: the progress is discarded, not kept.
        stopExercise()
    }

    fun reloadSelectedExercise() {
        subscribeSelectedExercise()
    }

    companion object {
        // Ticks are emitted every 125 ms, eight per second
        private const val TICKS_IN_SECOND = 8
    }
}

/*
 * Loads, switches and retimes one reminder, fetched and updated with the value 28, and pushes the
 * results to a Moxy view state. Each public action first reads the stored reminder through
 * loadReminderOrDefault, which falls back to a fresh Reminder. It then saves the changed reminder
 * and runs the update use case with the same 28. Work runs on the io scheduler, and results reach
 * the view on the Android main thread. Every subscription goes into one CompositeDisposable, so
 * pending work is cut off when the presenter is destroyed.
 */
package com.gartavio.womancalendar.reminder.dailyTasks.mvp

import app.content2.TrackEventUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter
import notification2.NotificationSettings
import org.threeten.bp.LocalTime
import app.prefs.DailyReminder as Reminder
import app.reminder.interactor.ReminderByTypeUseCase as GetReminderUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.reminder.interactor.DeleteReminderUseCase
import reminderview.DailyTasksReminderSettingsView
import javax.inject.Inject

class DailyTasksReminderSettingsPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
    private val getReminderUseCase: GetReminderUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val updateReminderDateUseCase: DeleteReminderUseCase
) : MvpPresenter<DailyTasksReminderSettingsView>() {

    /**
     * Every chain built here is added to this holder, and onDestroy passes it to `dispose()` before the
     * superclass runs.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Shows the stored state without animation, since this is the first view attaching rather
        // than a user toggle.
        loadReminderOrDefault()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reminder ->
                viewState.showReminderEnabled(reminder.isActive, false)
                viewState.showRemindAt(reminder.getTime())
            }, ::logLoadError)
            .also { disposables.add(it) }

        // Moxy calls onFirstViewAttach once per presenter, so this event is recorded once per
        // screen instance and not again after rotation.
        trackEventUseCase.executeOrDefault(NotificationSettings("Daily Tasks"), null)
    }

    override fun onDestroy() {
        // Disposing before super stops chains that are still in flight from calling viewState
        // after the presenter is gone.
        disposables.dispose()
        super.onDestroy()
    }

    fun setReminderEnabled(isReminderEnabled: Boolean) {
        // The save must complete before the update use case runs, because andThen subscribes to
        // that Completable only after saving; success animates the time field's fade.
        loadReminderOrDefault()
            .map { reminder -> reminder.apply { setActive(isReminderEnabled) } }
            .flatMapCompletable { reminder -> saveReminderUseCase.execute(reminder) }
            .andThen(updateReminderDateUseCase.execute(28))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { viewState.showReminderEnabled(isReminderEnabled, true) },
                {
                    logToggleError(it)
                    viewState.showReminderEnabled(!isReminderEnabled, false)
                }
            )
            .also { disposables.add(it) }
    }

    fun setReminderTime(hour: Int, minute: Int) {
        // Seconds are never stored; for example, 7 and 30 are saved and shown as LocalTime 07:30.
        // On failure, only the stack trace is printed and the time text keeps its old value.
        loadReminderOrDefault()
            .map { reminder -> reminder.apply { setHour(hour); setMinute(minute) } }
            .flatMapCompletable { reminder -> saveReminderUseCase.execute(reminder) }
            .andThen(updateReminderDateUseCase.execute(28))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { viewState.showRemindAt(LocalTime.of(hour, minute)) },
                ::logTimeError
            )
            .also { disposables.add(it) }
    }

    /**
     * Maps an empty result (toSingle), an item that is not a Reminder (cast) and a failed fetch to
     * a new Reminder(), so callers always get a reminder to edit and save.
     */
    private fun loadReminderOrDefault(): Single<Reminder> {
        return getReminderUseCase.execute(28)
            .cast(Reminder::class.java)
            .toSingle()
            .onErrorResumeNext(Single.defer { Single.just(Reminder()) })
    }

    /**
     * Only prints the failure; setReminderEnabled then shows the switch in its old state.
     */
    private fun logToggleError(e: Throwable) {
        e.printStackTrace()
    }

    private fun logTimeError(e: Throwable) {
        e.printStackTrace()
    }

    private fun logLoadError(e: Throwable) {
        e.printStackTrace()
    }
}

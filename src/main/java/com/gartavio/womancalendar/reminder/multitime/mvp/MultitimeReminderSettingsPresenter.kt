/*
 * Presenter for a reminder that holds several times of day. Each user action loads the stored
 * reminder of the current type, or a fresh one from the factory, then changes it and saves it. It
 * then either reloads and re-renders the whole state or updates the view directly. Every mutating
 * chain loads and saves on the io scheduler, delivers results on the Android main thread, and
 * registers its subscription in one CompositeDisposable that onDestroy disposes. Text edits pass
 * through a PublishSubject debounced by 300 ms, so only the last value of a typing burst is saved.
 * Analytics user properties for times, slots and the active flag are keyed on reminderType.
 */
package com.gartavio.womancalendar.reminder.multitime.mvp

import app.content2.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import app.permission2.IsNotificationsEnabledUseCase as IsNotificationAndAlarmAllowedUseCase
import app.reminder.interactor.ReminderByTypeUseCase as GetReminderUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.reminder.interactor.DeleteReminderUseCase
import app.reminder.MultiTimeReminder
import app.reminder.ReminderFactory as ReminderScheduleFactory
import app.meta.WeekDay
import reminder.model.DayOfWeek2 as DayOfWeek
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import moxy.InjectViewState
import moxy.MvpPresenter
import org.threeten.bp.LocalTime
import reminderview.MultitimeReminderSettingsView
import java.util.concurrent.TimeUnit

/**
 * The dependency stored as updateReminderDateUseCase is the DeleteReminderUseCase import;
 * saveReminder runs it with reminderType after every successful save.
 */
@InjectViewState
class MultitimeReminderSettingsPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getReminderUseCase: GetReminderUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val updateReminderDateUseCase: DeleteReminderUseCase,
    private val isNotificationsEnabledUseCase: IsNotificationAndAlarmAllowedUseCase
) : MvpPresenter<MultitimeReminderSettingsView>() {
    /**
     * Defaults to 10 until setReminderType runs. It is read on every load, save and tracking call,
     * so changing it later sends those calls to another stored reminder.
     */
    private var reminderType: Int = 10
    /**
     * Entries are never removed one by one, so every subscription made here stays until onDestroy.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Has no subscriber until onFirstViewAttach, and a PublishSubject does not buffer, so texts
     * sent before the first attach are dropped.
     */
    private val notificationTextSubject: PublishSubject<String> = PublishSubject.create()

    override fun attachView(view: MultitimeReminderSettingsView?) {
        super.attachView(view)
        // Runs on every attach, not only the first, so the permission state is read again each
        // time a view returns.
        val isEnabled: Boolean = isNotificationsEnabledUseCase.executeNonNull(
            null,
            false
        )
        viewState.setNotificationsEnabled(isEnabled)
    }


    /**
     * Adds the paired time to the reminder and reports it at the last index after the add; for
     * example, two stored times become three and index 2 is tracked.
     */
    private fun updateTimeAtIndex(replacement: Pair<MultiTimeReminder, LocalTime>): Completable {
        val reminder: MultiTimeReminder = replacement.first
        reminder.addTime(replacement.second)
        trackReminderTime(replacement.second, reminder.times.size - 1)
        return saveReminder(reminder)
    }

    fun addDefaultTime() {
        // Pairs the loaded reminder with MultiTimeReminder.defaultTime. On success the whole state
        // is reloaded from storage rather than rendered from the changed object; errors are only
        // printed.
        loadReminder()
            .zipWith(
                Maybe.just(MultiTimeReminder.defaultTime),
                { reminder: MultiTimeReminder, time: LocalTime ->
                    Pair(
                        reminder,
                        time
                    )
                })
            .flatMapCompletable { replacement: Pair<MultiTimeReminder, LocalTime> ->
                updateTimeAtIndex(
                    replacement
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ this.reloadReminder() }, { throwable: Throwable ->
                logLoadError(
                    throwable
                )
            })
            .also { disposables.add(it) }
    }

    private fun reloadReminder() {
        loadReminderState()
    }

    private fun logLoadError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    fun setDayOfWeek(day: DayOfWeek) {
        updateDayOfWeek(day)
    }

    fun changeTimeAt(time: LocalTime, position: Int) {
        // position is not range-checked here; it goes straight to replaceTimeAt and is tracked
        // with the same index.
        loadReminder()
            .zipWith(Maybe.just(Pair(time, position)), { reminder: MultiTimeReminder, pair: Pair<LocalTime, Int> ->
                Pair(
                    reminder,
                    pair
                )
            })
            .flatMapCompletable { pair: Pair<MultiTimeReminder, Pair<LocalTime, Int>> ->
                updateTimeEntry(pair)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reloadAfterSave() }, { throwable: Throwable ->
                logTimeUpdateError(
                    throwable
                )
            })
            .also { disposables.add(it) }
    }

    private fun updateTimeEntry(replacement: Pair<MultiTimeReminder, Pair<LocalTime, Int>>): Completable {
        val reminder: MultiTimeReminder = replacement.first
        val updatedTime: LocalTime = replacement.second.first
        val position: Int = replacement.second.second
        reminder.replaceTimeAt(updatedTime, position)
        trackReminderTime(updatedTime, position)
        return saveReminder(reminder)
    }

    private fun reloadAfterSave() {
        loadReminderState()
    }

    private fun logTimeUpdateError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    fun setReminderType(type: Int) {
        reminderType = type
    }

    fun setNotificationText(text: String?) {
        // RxJava 2 subjects reject null items, so null becomes an empty string;
        // applyNotificationText turns the empty string back into null before saving.
        notificationTextSubject.onNext(text ?: "")
    }

    // Saves the text only after input has paused for 300 ms
    private fun subscribeNotificationTextChanges() {
        // debounce runs on the computation scheduler by default and nothing follows with
        // observeOn, so the load and save run off the main thread and never touch the view.
        // onErrorResumeNext swallows a failed save so later edits still flow.
        notificationTextSubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .flatMap { text: String ->
                saveNotificationText(text)
                    .doOnError { throwable: Throwable -> logSaveError(throwable) }
                    .onErrorResumeNext(Observable.empty<String>())
            }
            .subscribe()
            .also { disposables.add(it) }
    }

    fun setReminderEnabled(isEnabled: Boolean) {
        // The reminder is changed in place, every time is tracked, and then it is saved. The view
        // and the active property are updated only after the save completes.
        loadReminder()
            .zipWith(Maybe.just(isEnabled), { reminder: MultiTimeReminder, active: Boolean ->
                applyActiveFlag(
                    reminder,
                    active
                )
            })
            .flatMapCompletable { toggled: MultiTimeReminder ->
                trackAllTimesAndSave(
                    toggled
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ applyReminderEnabled(isEnabled) }, { throwable: Throwable ->
                logToggleError(
                    throwable
                )
                // On failure the switch is set back to the opposite of the requested value,
                // passing false as the second argument where the success path passes true.
                viewState.setNotificationSettingsActive(!isEnabled, false)
            })
            .also { disposables.add(it) }
    }

    /**
     * Returns the same instance it changed so zipWith can hand it on.
     */
    private fun applyActiveFlag(reminder: MultiTimeReminder, active: Boolean): MultiTimeReminder {
        reminder.isActive = active
        return reminder
    }

    private fun applyReminderEnabled(isEnabled: Boolean) {
        viewState.setNotificationSettingsActive(isEnabled, true)
        trackReminderActive(isEnabled)
    }

    private fun logToggleError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    fun addTime(pickedTime: LocalTime) {
        loadReminder()
            .zipWith(Maybe.just(pickedTime), { reminder: MultiTimeReminder, time: LocalTime ->
                Pair(
                    reminder,
                    time
                )
            })
            .flatMapCompletable { details: Pair<MultiTimeReminder, LocalTime> ->
                addTimeAndSave(
                    details
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reloadAfterAdd() }, { throwable: Throwable ->
                logAddTimeError(
                    throwable
                )
            })
            .also { disposables.add(it) }
    }

    /**
     * Removes the picked time. It first reports the last slot index as it stands before removal
     * (three times gives slot 2), then reports every remaining time again with its index after the
     * removal.
     */
    private fun addTimeAndSave(details: Pair<MultiTimeReminder, LocalTime>): Completable {
        val reminder: MultiTimeReminder = details.first
        trackReminderRemoved(reminder.times.size - 1)

        reminder.removeTime(details.second)
        for (i in reminder.times.indices) {
            trackReminderTime(reminder.times[i], i)
        }
        return saveReminder(reminder)
    }

    private fun reloadAfterAdd() {
        loadReminderState()
    }

    private fun logAddTimeError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    override fun onDestroy() {
        // Disposing first stops pending chains from reaching viewState while the presenter is torn
        // down.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once per presenter, so setReminderType must be called before the first attach or
        // the first load uses type 10.
        loadReminderState()
        subscribeNotificationTextChanges()
    }

    private fun loadReminderState() {
        // Used both for the first render and after time changes; a failed load is only printed and
        // the view keeps its previous state.
        loadReminder()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reminder: MultiTimeReminder -> renderReminder(reminder) }, { throwable: Throwable ->
                logLoadError(
                    throwable
                )
            })
            .also { disposables.add(it) }
    }

    private fun renderReminder(reminder: MultiTimeReminder) {
        // toList hands the view a copy, so later changes to the reminder's times do not reach it.
        // Days are converted to DayOfWeek by matching names.
        viewState.showTimes(reminder.times.toList())
        viewState.showNotificationText(reminder.text, reminder.version)
        viewState.showReminderDays(reminder.daysOfWeek.map { DayOfWeek.valueOf(it.name) })
        viewState.setNotificationSettingsActive(reminder.isActive, true)
    }

    private fun trackAllTimesAndSave(reminder: MultiTimeReminder): Completable {
        // Tracks every time with its index before saving; setReminderEnabled uses this, so
        // toggling the reminder also reports every time again.
        for (i in reminder.times.indices) {
            trackReminderTime(reminder.times[i], i)
        }
        return saveReminder(reminder)
    }


    private fun updateDayOfWeek(day: DayOfWeek) {
        // Unlike the time changes, this renders only the days from the saved object instead of
        // reloading everything.
        loadReminder()
            .map { reminder: MultiTimeReminder ->
                applyDayOfWeek(
                    day,
                    reminder
                )
            }
            .flatMap { reminder: MultiTimeReminder ->
                saveAndEmitReminder(
                    reminder
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    renderReminderState(
                        result
                    )
                },
                { throwable -> logSaveError(throwable) })
            .also { disposables.add(it) }
    }

    private fun applyDayOfWeek(day: DayOfWeek, reminder: MultiTimeReminder): MultiTimeReminder {
        // Converts between the two day types by name, so both must use the same constant names.
        reminder.toggleDay(WeekDay.valueOf(day.name))
        return reminder
    }

    private fun saveAndEmitReminder(reminder: MultiTimeReminder): Maybe<MultiTimeReminder> {
        // Emits the reminder only after the save completes; a failed save becomes an error and
        // nothing is rendered.
        return saveReminder(reminder)
            .andThen(Maybe.just(reminder))
    }

    private fun renderReminderState(reminder: MultiTimeReminder) {
        viewState.showReminderDays(reminder.daysOfWeek.map { DayOfWeek.valueOf(it.name) })
    }

    private fun logSaveError(t: Throwable) {
        t.printStackTrace()
    }

    private fun saveNotificationText(text: String): Observable<String> {
        // Emits the text after the save so the debounced flatMap gets an item; subscribe() ignores
        // that value.
        return loadReminder()
            .map { reminder ->
                applyNotificationText(
                    text,
                    reminder
                )
            }
            .flatMapCompletable { reminder -> saveReminderForText(reminder) }
            .andThen(Observable.just(text))
    }

    private fun applyNotificationText(text: String, reminder: MultiTimeReminder): MultiTimeReminder {
        reminder.setText(if (text.isEmpty()) null else text)
        return reminder
    }

    private fun saveReminderForText(reminder: MultiTimeReminder): Completable {
        return saveReminder(reminder)
    }

    // Falls back to a newly created reminder of this type when none is stored
    private fun loadReminder(): Maybe<MultiTimeReminder> {
        // The defaultIfEmpty argument is built on every call, even when a stored reminder exists.
        // cast turns a stored reminder of another class into a ClassCastException error.
        return getReminderUseCase.execute(reminderType)
            .defaultIfEmpty(ReminderScheduleFactory.create(reminderType))
            .cast(MultiTimeReminder::class.java)
    }

    private fun saveReminder(reminder: MultiTimeReminder): Completable {
        // andThen starts the second use case only after the save completes; if the save fails, it
        // never runs.
        return saveReminderUseCase
            .execute(reminder)
            .andThen(updateReminderDateUseCase.execute(reminderType))
    }

    private fun trackReminderActive(active: Boolean) {
        val event: UserPropertiesEvent.Builder = UserPropertiesEvent.builder()
        // Only types 10, 11 and 16 set a property; any other type sends an event built with no
        // type-specific field.
        when (reminderType) {
            10 -> event.withRemindLandador(active)
            11 -> event.withRemindWeightMonitor(active)
            16 -> event.withRemindBasalTemperatureTracker(active)
        }
        trackEventUseCase.executeSafely(event.build())
    }

    private fun trackReminderTime(time: LocalTime, index: Int) {
        val event: UserPropertiesEvent.Builder = UserPropertiesEvent.builder()
        // Minutes since midnight; for example 07:30 gives 7 * 60 + 30 = 450.
        val minutesFromDayStart = time.hour * 60 + time.minute
        when (reminderType) {
            // Only type 10 reports the slot index along with the time.
            10 -> event.withLandadorReminderTime(minutesFromDayStart, index)
            11 -> event.withWeightMonitorReminderTime(minutesFromDayStart)
            16 -> event.withBasalTemperatureReminderTime(minutesFromDayStart)
        }
        trackEventUseCase.executeSafely(event.build())
    }

    private fun trackReminderRemoved(index: Int) {
        val event: UserPropertiesEvent.Builder = UserPropertiesEvent.builder()
        // Only type 10 sets the slot; every other type sends an event without it.
        when (reminderType) {
            10 -> event.withLandadorReminderSlot(index)
        }
        trackEventUseCase.executeSafely(event.build())
    }
}

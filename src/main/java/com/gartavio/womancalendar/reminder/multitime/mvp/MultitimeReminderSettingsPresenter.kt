package com.gartavio.womancalendar.reminder.multitime.mvp

import analytics.TrackEventUseCase
import app.analytics.event.UserPropertiesEvent
import notification.permission.IsNotificationAndAlarmAllowedUseCase
import reminder.GetReminderUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.reminder.interactor.DeleteReminderUseCase
import reminder.schedule.MultiTimeReminder
import reminder.schedule.ReminderScheduleFactory
import calendar.DayOfWeek
import io.reactivex.Completable
import io.reactivex.Maybe
import ki0.m_2
import ki0.o_2
import ki0.p_2
import lj0.c_2
import moxy.InjectViewState
import moxy.MvpPresenter
import org.threeten.bp.LocalTime
import settings.MultitimeReminderSettingsView
import java.util.concurrent.TimeUnit

/**
 * Presenter for a reminder that holds several daily times. reminderType picks which stored
 * reminder is loaded and saved, and which user properties are tracked.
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
     * onFirstViewAttach loads using whatever value this holds at that moment, so set the type
     * before the view first attaches. Later changes only affect later loads and saves.
     */
    private var reminderType: Int = 10
    private val disposables: ni0.a_2 = ni0.a_2()
    private val notificationTextSubject: c_2<String> = c_2.z()

    override fun attachView(view: MultitimeReminderSettingsView?) {
        super.attachView(view)
        // This runs on every attach, not only the first, so a permission change made while the
        // view was detached is shown when it returns.
        val isEnabled: Boolean = isNotificationsEnabledUseCase.executeNonNull(
            null,
            false
        )
        viewState.setNotificationsEnabled(isEnabled)
    }


    /**
     * The new time is appended, so it is tracked under the new last index. With 2 stored times, it
     * is tracked as index 2.
     */
    private fun updateTimeAtIndex(replacement: Pair<MultiTimeReminder, LocalTime>): Completable {
        val reminder: MultiTimeReminder = replacement.first
        reminder.addTime(replacement.second)
        trackReminderTime(replacement.second, reminder.times.size - 1)
        return saveReminder(reminder)
    }

    fun addDefaultTime() {
        loadReminder()
            .M(
                Maybe.just(MultiTimeReminder.getSharedDefaultTime()),
                { reminder: MultiTimeReminder, time: LocalTime ->
                    Pair(
                        reminder,
                        time
                    )
                })
            .m { replacement: Pair<MultiTimeReminder, LocalTime> ->
                updateTimeAtIndex(
                    replacement
                )
            }
            .C(kj0.a_2.b())
            .v(mi0.a_2.a())
            .A({ this.reloadReminder() }, { throwable: Throwable ->
                logLoadError(
                    throwable
                )
            })
            .also { disposables.d(it) }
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

    /**
     * position indexes reminder.times. It is used both to replace the time and as the tracked slot
     * index.
     */
    fun changeTimeAt(time: LocalTime, position: Int) {
        loadReminder()
            .M(Maybe.just(Pair(time, position)), { reminder: MultiTimeReminder, pair: Pair<LocalTime, Int> ->
                Pair(
                    reminder,
                    pair
                )
            })
            .m { pair: Pair<MultiTimeReminder, Pair<LocalTime, Int>> ->
                updateTimeEntry(pair)
            }
            .C(kj0.a_2.b())
            .v(mi0.a_2.a())
            .A({ reloadAfterSave() }, { throwable: Throwable ->
                logTimeUpdateError(
                    throwable
                )
            })
            .also { disposables.d(it) }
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
        // A null text is sent as "", and applyNotificationText stores an empty string as null.
        notificationTextSubject.e(text ?: "")
    }

    // Saves the text only after input has paused for 300 ms
    private fun subscribeNotificationTextChanges() {
        notificationTextSubject
            .d(300, TimeUnit.MILLISECONDS)
            .v { text: String -> saveNotificationText(text) }
            .p()
    }

    /**
     * Every stored time is re-tracked before saving. Only after the save succeeds is the view
     * marked active and the active property tracked.
     */
    fun setReminderEnabled(isEnabled: Boolean) {
        loadReminder()
            .M(Maybe.just(isEnabled), { reminder: MultiTimeReminder, active: Boolean ->
                applyActiveFlag(
                    reminder,
                    active
                )
            })
            .m { toggled: MultiTimeReminder ->
                trackAllTimesAndSave(
                    toggled
                )
            }
            .C(kj0.a_2.b())
            .v(mi0.a_2.a())
            .A({ applyReminderEnabled(isEnabled) }, { throwable: Throwable ->
                logToggleError(
                    throwable
                )
            })
            .also { disposables.d(it) }
    }

    private fun applyActiveFlag(reminder: MultiTimeReminder, active: Boolean): MultiTimeReminder {
        reminder.isActive = active
        return reminder
    }

    private fun applyReminderEnabled(isEnabled: Boolean) {
        viewState.setActive(isEnabled, true)
        trackReminderActive(isEnabled)
    }

    private fun logToggleError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * The chain runs addTimeAndSave, which removes pickedTime from the reminder before saving. The
     * view then reloads everything from storage.
     */
    fun addTime(pickedTime: LocalTime) {
        loadReminder()
            .M(Maybe.just(pickedTime), { reminder: MultiTimeReminder, time: LocalTime ->
                Pair(
                    reminder,
                    time
                )
            })
            .m { details: Pair<MultiTimeReminder, LocalTime> ->
                addTimeAndSave(
                    details
                )
            }
            .C(kj0.a_2.b())
            .v(mi0.a_2.a())
            .A({ reloadAfterAdd() }, { throwable: Throwable ->
                logAddTimeError(
                    throwable
                )
            })
            .also { disposables.d(it) }
    }

    private fun addTimeAndSave(details: Pair<MultiTimeReminder, LocalTime>): Completable {
        val reminder: MultiTimeReminder = details.first
        // The removed slot is taken as the last index before removal: with 3 times, slot 2 is
        // reported. Every remaining time is then re-tracked under its new index, so index-keyed
        // properties shift down.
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

    /**
     * All chains added to disposables are cleared here.
     */
    override fun onDestroy() {
        disposables.a()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The reminder is loaded before text changes are listened to.
        loadReminderState()
        subscribeNotificationTextChanges()
    }

    private fun loadReminderState() {
        loadReminder()
            .D(kj0.a_2.b())
            .u(mi0.a_2.a())
            .z { reminder: MultiTimeReminder -> renderReminder(reminder) }
            .also { disposables.d(it) }
    }

    private fun renderReminder(reminder: MultiTimeReminder) {
        viewState.showTimes(reminder.times.toList())
        viewState.showReminder(reminder.getText(), reminder.reminderType)
        viewState.showDaysOfWeek(reminder.getSavedDaysOfWeek())
        viewState.setActive(reminder.isActive, true)
    }

    private fun trackAllTimesAndSave(reminder: MultiTimeReminder): Completable {
        for (i in reminder.times.indices) {
            trackReminderTime(reminder.times[i], i)
        }
        return saveReminder(reminder)
    }


    /**
     * Only the days of week are re-rendered, from the reminder object that was just saved.
     */
    private fun updateDayOfWeek(day: DayOfWeek) {
        loadReminder()
            .t { reminder: MultiTimeReminder ->
                applyDayOfWeek(
                    day,
                    reminder
                )
            }
            .l { reminder: MultiTimeReminder ->
                saveAndEmitReminder(
                    reminder
                )
            }
            .D(kj0.a_2.b())
            .u(mi0.a_2.a())
            .A(
                { result ->
                    renderReminderState(
                        result
                    )
                },
                { throwable -> logSaveError(throwable) })
            .also { disposables.d(it) }
    }

    private fun applyDayOfWeek(day: DayOfWeek, reminder: MultiTimeReminder): MultiTimeReminder {
        reminder.toggleDayOfWeek(day)
        return reminder
    }

    /**
     * Emits the same in-memory reminder that was saved, not a fresh read from storage.
     */
    private fun saveAndEmitReminder(reminder: MultiTimeReminder): m_2<MultiTimeReminder> {
        return saveReminder(reminder)
            .andThen(Maybe.just(reminder))
    }

    private fun renderReminderState(reminder: MultiTimeReminder) {
        viewState.showDaysOfWeek(reminder.getSavedDaysOfWeek())
    }

    private fun logSaveError(t: Throwable) {
        t.printStackTrace()
    }

    private fun saveNotificationText(text: String): p_2<String> {
        return loadReminder()
            .t { reminder ->
                applyNotificationText(
                    text,
                    reminder
                )
            }
            .m { reminder -> saveReminderForText(reminder) }
            .h(o_2.k(text))
    }

    private fun applyNotificationText(text: String, reminder: MultiTimeReminder): MultiTimeReminder {
        // Empty text is stored as null rather than "".
        reminder.setText(if (text.isEmpty()) null else text)
        return reminder
    }

    private fun saveReminderForText(reminder: MultiTimeReminder): Completable {
        return saveReminder(reminder)
    }

    // Falls back to a newly created reminder of this type when none is stored
    private fun loadReminder(): Maybe<MultiTimeReminder> {
        return getReminderUseCase.execute(reminderType)
            .e(ReminderScheduleFactory.create(reminderType))
            .b(MultiTimeReminder::class.java)
    }

    private fun saveReminder(reminder: MultiTimeReminder): Completable {
        // Every save here also runs updateReminderDateUseCase for the current reminderType.
        return saveReminderUseCase
            .execute(reminder)
            .e(updateReminderDateUseCase.execute(reminderType))
    }

    private fun trackReminderActive(active: Boolean) {
        val event: UserPropertiesEvent.UserPropertiesEventBuilder = UserPropertiesEvent.builder()
        // For types other than 10, 11 and 16, the event is still tracked but carries no reminder
        // property.
        when (reminderType) {
            10 -> event.withRemindLandador(active)
            11 -> event.withRemindWeightMonitor(active)
            16 -> event.withRemindZalvoTiaTracker(active)
        }
        trackEventUseCase.trackSafely(event.build())
    }

    private fun trackReminderTime(time: LocalTime, index: Int) {
        val event: UserPropertiesEvent.UserPropertiesEventBuilder = UserPropertiesEvent.builder()
        // This is minutes since midnight: 07:30 becomes 7 * 60 + 30 = 450. Only type 10 records
        // the slot index; types 11 and 16 send the time alone.
        val minutesFromDayStart = time.hour * 60 + time.minute
        when (reminderType) {
            10 -> event.withLandadorReminderTime(minutesFromDayStart, index)
            11 -> event.withWeightMonitorReminderTime(minutesFromDayStart)
            16 -> event.withZalvoTiaReminderTime(minutesFromDayStart)
        }
        trackEventUseCase.trackSafely(event.build())
    }

    private fun trackReminderRemoved(index: Int) {
        val event: UserPropertiesEvent.UserPropertiesEventBuilder = UserPropertiesEvent.builder()
        when (reminderType) {
            // Only type 10 records the removed slot. Other types track an event with no property
            // set.
            10 -> event.withLandadorReminderSlot(index)
        }
        trackEventUseCase.trackSafely(event.build())
    }
}

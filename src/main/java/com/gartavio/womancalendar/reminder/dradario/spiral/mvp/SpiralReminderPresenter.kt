/*
 * Keeps the stored spiral reminder and a ReminderView in step. On first attach it loads the
 * reminder, or saves and uses a new default one, and renders every field. It then starts listening
 * for notification text. Each public setter goes through applyChange: reload the stored reminder,
 * change one field, save it, and run updateReminderDateUseCase. Then, on the main thread, it
 * reports the reminder time to analytics and re-renders only that field. Notification text takes
 * its own debounced path. All subscriptions share one CompositeDisposable, which is cleared in
 * onDestroy.
 */
package com.gartavio.womancalendar.reminder.dradario.spiral.mvp

import analytics.events.UserPropertiesEvent
import dradario.DradarioType
import dradario.SpiralReminder
import app.reminder.interactor.ReminderByTypeUseCase as GetReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.reminder.interactor.DeleteReminderUseCase
import moxy.MvpPresenter
import org.threeten.bp.LocalDate
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import app.reminder4.ReminderView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.content2.TrackEventUseCase
import java.util.concurrent.TimeUnit

class SpiralReminderPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getReminderUseCase: GetReminderByTypeUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val updateReminderDateUseCase: DeleteReminderUseCase
) : MvpPresenter<ReminderView>() {

    private val disposables = CompositeDisposable()

    /**
     * Carries raw text edits into observeNotificationText. As a PublishSubject it drops items sent
     * before that subscription exists, which is made in onFirstViewAttach.
     */
    private val notificationTextSubject = PublishSubject.create<String>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The load starts before the text stream is observed, so the first render is requested
        // before any text save can begin.
        loadReminderAsRenderedView()
        observeNotificationText()
    }

    override fun onDestroy() {
        // Clearing before super disposes pending loads and saves, so their callbacks no longer
        // touch viewState.
        disposables.clear()
        super.onDestroy()
    }

    // notification time
    fun setNotificationTime(hour: Int, minute: Int) {
        applyChange({ reminder: SpiralReminder -> applyNotificationTime(hour, minute, reminder) },
                this::renderNotificationTime)
    }

    private fun loadReminderAsRenderedView() {
        loadReminder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::renderReminder, this::logLoadError)
                .also { disposables.add(it) }
    }

    /**
     * The lookup result is cast to SpiralReminder and turned into a Single. Any error in that
     * chain, including a stored reminder of another class, switches to loadReminderOrDefault.
     * Single.defer builds that fallback only when the error actually occurs.
     */
    private fun loadReminder(): Single<SpiralReminder> {
        // 2 is the spiral reminder type
        return getReminderUseCase.execute(2)
                .cast(SpiralReminder::class.java)
                .toSingle()
                .onErrorResumeNext(Single.defer { loadReminderOrDefault() })
    }

    private fun loadReminderOrDefault(): Single<SpiralReminder> {
        // The default is saved with blockingAwait on whatever thread the chain runs on, so later
        // loads find it. A failed save becomes an error of this Single.
        return Single.fromCallable { createDefaultReminder() }
                .doOnSuccess { saveReminder(it) }
    }

    private fun createDefaultReminder(): SpiralReminder {
        return SpiralReminder()
    }

    private fun saveReminder(reminder: SpiralReminder) {
        saveReminderUseCase.execute(reminder).blockingAwait()
    }

    private fun renderReminder(reminder: SpiralReminder) {
        viewState.setUsageTerm(reminder.termOfUse)
        viewState.setSpiralType(reminder.type)
        viewState.setInsertionDate(reminder.startDate)
        viewState.setReminderTime(reminder.newSpiralHour, reminder.newSpiralMinute)
        viewState.setNotificationText(reminder.newSpiralText)
    }

    private fun logLoadError(error: Throwable) {
        error.printStackTrace()
    }

    fun setStartDate(startDate: LocalDate) {
        applyChange({ reminder: SpiralReminder -> applyStartDate(startDate, reminder) },
                this::renderStartDate)
    }

    private fun applyStartDate(startDate: LocalDate, reminder: SpiralReminder): SpiralReminder {
        reminder.startDate = startDate
        return reminder
    }

    private fun renderStartDate(reminder: SpiralReminder) {
        viewState.setInsertionDate(reminder.startDate)
    }

    private fun applyNotificationTime(hour: Int, minute: Int, reminder: SpiralReminder): SpiralReminder {
        reminder.newSpiralHour = hour
        reminder.newSpiralMinute = minute
        return reminder
    }

    private fun renderNotificationTime(reminder: SpiralReminder) {
        viewState.setReminderTime(reminder.newSpiralHour, reminder.newSpiralMinute)
    }

    // spiral type
    fun setSpiralType(spiralType: DradarioType) {
        applyChange({ reminder: SpiralReminder -> applySpiralType(spiralType, reminder) },
                this::renderSpiralType)
    }

    private fun applySpiralType(spiralType: DradarioType, reminder: SpiralReminder): SpiralReminder {
        reminder.type = spiralType
        return reminder
    }

    private fun renderSpiralType(reminder: SpiralReminder) {
        viewState.setSpiralType(reminder.type)
    }

    // usage term
    fun setUsageTerm(termOfUse: Int) {
        applyChange({ reminder: SpiralReminder -> applyUsageTerm(termOfUse, reminder) },
                this::renderUsageTerm)
    }

    private fun applyUsageTerm(termOfUse: Int, reminder: SpiralReminder): SpiralReminder {
        reminder.termOfUse = termOfUse
        return reminder
    }

    private fun renderUsageTerm(reminder: SpiralReminder) {
        viewState.setUsageTerm(reminder.termOfUse)
    }

    // change applying
    private fun applyChange(onChangeAction: (SpiralReminder) -> SpiralReminder,
                            onSavedAction: (SpiralReminder) -> Unit) {
        // Every change reloads from storage instead of keeping a cached copy. The work runs on the
        // io scheduler, and the result is handled on the main thread.
        loadReminder()
                .flatMap { reminder ->
                    val changedReminder: SpiralReminder = onChangeAction.invoke(reminder)
                    saveChange(changedReminder)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ reminder -> onChangeSaved(reminder, onSavedAction) }, { error -> logChangeError(error) })
                .also { disposables.add(it) }
    }

    private fun saveChange(reminder: SpiralReminder): Single<SpiralReminder> {
        // The order is save, then updateReminderDateUseCase with the reminder's version, then emit
        // the same reminder. If either step fails, onSavedAction never runs and the error is only
        // printed.
        return saveReminderUseCase.execute(reminder)
                .andThen(updateReminderDateUseCase.execute(reminder.version))
                .andThen(Single.just(reminder))
    }

    private fun onChangeSaved(reminder: SpiralReminder, onSavedAction: (SpiralReminder) -> Unit) {
        // The analytics event is sent before the changed field is re-rendered.
        scheduleNotification(reminder.newSpiralHour, reminder.newSpiralMinute)
        onSavedAction.invoke(reminder)
    }

    private fun logChangeError(error: Throwable) {
        error.printStackTrace()
    }

    // notification text
    fun onNotificationTextChanged(text: String?) {
        // RxJava 2 subjects reject null, so null becomes an empty string here;
        // applyNotificationText turns it back into null.
        notificationTextSubject.onNext(text ?: "")
    }

    private fun observeNotificationText() {
        // Only text left unchanged for 300 ms is saved, so typing "a", "ab" and "abc" quickly
        // saves only "abc". switchMap drops an unfinished save when newer text arrives.
        // onErrorReturnItem keeps a failed save from ending the stream. No scheduler is set, so
        // the save runs on the computation scheduler that debounce emits on.
        notificationTextSubject.debounce(300, TimeUnit.MILLISECONDS)
                .switchMap { text -> saveNotificationText(text).doOnError(this::logChangeError).onErrorReturnItem(text) }
                .subscribe()
                .also { disposables.add(it) }
    }

    /**
     * Loads the reminder, sets its text, saves it, runs updateReminderDateUseCase with 2, and then
     * emits the text it was given.
     */
    private fun saveNotificationText(notificationText: String): Observable<String> {
        return loadReminder()
                .map { reminder -> applyNotificationText(notificationText, reminder) }
                .flatMapCompletable(this::saveReminderFromText)
                .andThen(updateReminderDateUseCase.execute(2))
                .andThen(Observable.just(notificationText))
    }

    private fun applyNotificationText(notificationText: String, reminder: SpiralReminder): SpiralReminder {
        // An empty string is stored as null, which the view renders as the default text.
        reminder.newSpiralText = if (notificationText.isEmpty()) null else notificationText
        return reminder
    }

    private fun saveReminderFromText(reminder: SpiralReminder): Completable {
        return saveReminderUseCase.execute(reminder)
    }

    private fun scheduleNotification(hour: Int, minute: Int) {
        // The time is sent as minutes since midnight, so 8:30 gives 8 * 60 + 30 = 510. The code
        // here only builds this user-property event and hands it to trackEventUseCase.
        val event = UserPropertiesEvent.builder()
                .setReminderTimeDradario(hour * 60 + minute)
                .build()
        trackEventUseCase.execute(event)
    }
}

/*
 * Edits the single pills reminder behind the pill-pack settings view. On first attach it loads the
 * reminder, or creates and saves a default one, and renders every field. Each setting change
 * reloads the reminder, applies one field, saves it, calls updateReminderDateUseCase, then tracks
 * the reminder time and re-renders only that field. Notification text edits go through a debounced
 * subject instead. Every subscription is kept in disposables and cleared on destroy.
 */
package com.gartavio.womancalendar.reminder.dradario.pills.mvp

import app.content2.TrackEventUseCase
import analytics.events.UserPropertiesEvent
import app.reminder.interactor.ReminderByTypeUseCase
import app.reminder.interactor.SaveReminderUseCase
import app.reminder.interactor.DeleteReminderUseCase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import moxy.MvpPresenter
import org.threeten.bp.LocalDate
import app.pills.view.PillPackReminderView
import dradario.QuasaTra
import java.util.concurrent.TimeUnit

class PillPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getReminderUseCase: ReminderByTypeUseCase,
    private val saveReminderUseCase: SaveReminderUseCase,
    private val updateReminderDateUseCase: DeleteReminderUseCase
) : MvpPresenter<PillPackReminderView>() {

    private val disposables = CompositeDisposable()
    /**
     * Carries text edits to the only subscriber, which is set up in onFirstViewAttach; a
     * PublishSubject replays nothing, so edits sent before that are lost.
     */
    private val notificationTextSubject = PublishSubject.create<String>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        //render saved reminder info
        val disposable = loadReminder()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::renderReminder, this::logLoadError)
        disposables.add(disposable)

        //listen to text input for saving latest value
        subscribeNotificationTextChanges()
    }

    override fun onDestroy() {
        // clear disposes the running loads and saves, including the text subscription.
        disposables.clear()
        super.onDestroy()
    }

    fun setStartDate(startDate: LocalDate) {
        updateReminderFlow(
            { reminder: QuasaTra -> applyStartDate(startDate, reminder) },
            this::renderPackageDate
        )
    }

    fun setPillCount(pillsCount: Int) {
        updateReminderFlow(
            { reminder -> applyPillCount(pillsCount, reminder) },
            this::renderPillsCount
        )
    }

    fun onNotificationTextChanged(notificationText: String?) {
        // RxJava 2 subjects cannot carry null, so null travels as an empty string;
        // applyNotificationText turns it back into null.
        notificationTextSubject.onNext(notificationText ?: "")
    }

    fun onRepeatChanged(isRepetitive: Boolean) {
        updateReminderFlow(
            { reminder: QuasaTra -> applyRepeat(isRepetitive, reminder) },
            this::renderRepeat
        )
    }

    fun onNotificationTimeChanged(hour: Int, minute: Int) {
        updateReminderFlow(
            { reminder: QuasaTra -> applyNotificationTime(hour, minute, reminder) },
            this::renderNotificationTime
        )
    }

    /**
     * ofType drops a result that is not a QuasaTra, and toSingle fails when nothing is left.
     * onErrorResumeNext turns that failure, or any load error, into a new default reminder; defer
     * builds it only then.
     */
    private fun loadReminder(): Single<QuasaTra> {
        // 2: pills reminder type
        return getReminderUseCase.execute(2)
            .ofType(QuasaTra::class.java)
            .toSingle()
            .onErrorResumeNext(Single.defer { createDefaultReminder() })
    }

    private fun renderReminder(reminder: QuasaTra) {
        viewState.setPillsCount(reminder.pillCount)
        viewState.setReminderRepeatState(reminder.isRepeatablePill)
        viewState.setNotificationTime(reminder.hour, reminder.minute)
        viewState.setPackageDate(reminder.startDate)
        viewState.setNotificationText(reminder.text)
    }

    private fun createDefaultReminder(): Single<QuasaTra> {
        // The blocking save in doOnSuccess stores the default before it is emitted, on whichever
        // thread the chain runs.
        return Single.fromCallable { newReminder() }.doOnSuccess { reminder: QuasaTra ->
            saveReminder(reminder)
        }
    }

    private fun newReminder() = QuasaTra()

    private fun saveReminder(reminder: QuasaTra) {
        saveReminderUseCase.execute(reminder).blockingAwait()
    }

    private fun updateReminderFlow(
        onChangeAction: (QuasaTra) -> QuasaTra,
        onSavedAction: (QuasaTra) -> Unit
    ) {
        // Every change starts from a freshly loaded reminder rather than a cached copy, so each
        // update saves the stored state plus one field.
        val disposable = loadReminder()
            .flatMap { reminder: QuasaTra -> saveAndUpdateDateFlow(onChangeAction(reminder)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { reminder: QuasaTra -> onReminderSaved(reminder, onSavedAction) },
                this::logSaveError
            )
        disposables.add(disposable)
    }

    private fun logLoadError(e: Throwable) {
        e.printStackTrace()
    }

    private fun applyNotificationTime(hour: Int, minute: Int, reminder: QuasaTra): QuasaTra {
        reminder.hour = hour
        reminder.minute = minute
        // Each of the four setting changes resets repeatAfter to 0; a text change leaves it as it
        // is.
        reminder.repeatAfter = 0

        return reminder
    }

    private fun renderNotificationTime(reminder: QuasaTra) {
        viewState.setNotificationTime(reminder.hour, reminder.minute)
    }

    private fun applyStartDate(startDate: LocalDate, reminder: QuasaTra): QuasaTra {
        reminder.startDate = startDate
        reminder.repeatAfter = 0
        return reminder
    }

    private fun renderPackageDate(reminder: QuasaTra) {
        viewState.setPackageDate(reminder.startDate)
    }

    private fun applyRepeat(isRepetitive: Boolean, reminder: QuasaTra): QuasaTra {
        reminder.isRepeatablePill = isRepetitive
        reminder.repeatAfter = 0
        return reminder
    }

    private fun renderRepeat(reminder: QuasaTra) {
        viewState.setReminderRepeatState(reminder.isRepeatablePill)
    }

    private fun applyPillCount(pillsCount: Int, reminder: QuasaTra): QuasaTra {
        reminder.pillCount = pillsCount
        reminder.repeatAfter = 0
        return reminder
    }

    private fun renderPillsCount(reminder: QuasaTra) {
        viewState.setPillsCount(reminder.pillCount)
    }

    private fun saveAndUpdateDateFlow(reminder: QuasaTra): Single<QuasaTra> {
        // Runs in order: save, then updateReminderDateUseCase with the reminder's version, then
        // emit the same reminder. If either call fails, nothing is emitted, logSaveError runs and
        // the field is not re-rendered.
        return saveReminderUseCase.execute(reminder)
            .andThen(updateReminderDateUseCase.execute(reminder.version))
            .andThen(Single.just(reminder))
    }

    private fun onReminderSaved(reminder: QuasaTra, onSaved: (QuasaTra) -> Unit) {
        // The time is tracked after every successful change, not only after time changes.
        trackReminderTime(reminder.hour, reminder.minute)
        onSaved(reminder)
    }

    private fun logSaveError(e: Throwable) {
        e.printStackTrace()
    }

    private fun subscribeNotificationTextChanges() {
        // Edits less than 300 ms apart collapse into the last one, so quickly typing a word saves
        // once. onErrorResumeNext swallows a failed save, because an error reaching the subject
        // chain would end it and later edits would never be saved.
        val disposable = notificationTextSubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .flatMap { notificationText: String ->
                saveNotificationText(notificationText)
                    .doOnError(this::logSaveError)
                    .onErrorResumeNext(Observable.empty<String>())
            }
            .subscribe()
        // There is no subscribeOn or observeOn, so the save runs on the thread debounce emits on
        // and nothing is rendered.
        disposables.add(disposable)
    }

    private fun saveNotificationText(notificationText: String): Observable<String> {
        // Loads, sets the text, saves it, then calls updateReminderDateUseCase with 2 before
        // emitting the text.
        return loadReminder()
            .map { reminder: QuasaTra -> applyNotificationText(notificationText, reminder) }
            .flatMapCompletable { reminder: QuasaTra -> saveReminderOnly(reminder) }
            .andThen(updateReminderDateUseCase.execute(2))
            .andThen(Observable.just(notificationText))
    }

    private fun applyNotificationText(notificationText: String, reminder: QuasaTra): QuasaTra {
        // An empty text is stored as null, which the view shows as its default wording.
        reminder.text = if (notificationText.isEmpty()) null else notificationText
        return reminder
    }

    private fun saveReminderOnly(reminder: QuasaTra): Completable {
        return saveReminderUseCase.execute(reminder)
    }

    private fun trackReminderTime(hour: Int, minute: Int) {
        val event = UserPropertiesEvent.builder()
            .setReminderTimeDradario(hour * 60 + minute)
            .build()
        trackEventUseCase.execute(event)
    }
}

/*
 * Holds the editable ovulation reminder settings (time, days-before interval, text) and saves them
 * on request. On first view attach it loads the stored reminder, falling back to a new one on any
 * error, copies its fields into the presenter and pushes them to the view. The change methods
 * update those fields and the view, and saveReminder reloads the stored reminder, overwrites the
 * fields, marks it active and saves it before asking the view to close. All work runs on the io
 * scheduler, results arrive on the main thread, and every subscription goes into one
 * CompositeDisposable disposed in onDestroy.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.ovulation.mvp;

import androidx.annotation.NonNull;

import app.metaparams.Reminder;
import app.reminder.interactor.ReminderByTypeUseCase;
import app.reminder.interactor.SaveReminderUseCase;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import moxy.MvpPresenter;

import org.threeten.bp.LocalTime;
import javax.inject.Inject;

public class OvulationReminderPresenter extends MvpPresenter<OvulationReminderView> {

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Until a load completes these hold the current time, 0 and null, and a save made earlier
     * writes those values.
     */
    private LocalTime reminderTime = LocalTime.now();
    private int reminderInterval;
    private String reminderText;

    @NonNull
    private final ReminderByTypeUseCase storage;
    @NonNull
    private final SaveReminderUseCase saveReminderUseCase;

    @Inject
    public OvulationReminderPresenter(@NonNull ReminderByTypeUseCase storage, @NonNull SaveReminderUseCase saveReminderUseCase) {
        this.storage = storage;
        this.saveReminderUseCase = saveReminderUseCase;
    }

    // Falls back to a new default reminder when none is stored
    private Single<Reminder> loadReminder() {
        // onErrorResumeNext catches any error from the lookup or the cast, not only a missing
        // reminder, and defer builds the default only when it is needed.
        return storage
                .execute(1)
                .cast(Reminder.class)
                .toSingle()
                .onErrorResumeNext(Single.defer(this::createDefaultReminder));
    }

    /**
     * A new reminder reads as 10:00, two days before.
     */
    private Single<Reminder> createDefaultReminder() {
        return Single.just(new Reminder());
    }

    private Reminder fillReminder(@NonNull Reminder reminder) {
        // Only these four fields are overwritten; anything else on the loaded reminder is kept as
        // loaded.
        reminder.setDaysBefore(reminderInterval);
        reminder.setTime(reminderTime.getHour(), reminderTime.getMinute());
        reminder.setText(reminderText);
        reminder.setActive(true);

        return reminder;
    }

    private void onSaveComplete() {
        getViewState().onCloseRequested();
    }

    private void onReminderLoaded(@NonNull Reminder reminder) {
        // View updates go through getViewState, so a view that reattaches later gets them
        // replayed.
        reminderTime = LocalTime.of(reminder.getHour(), reminder.getMinute());
        reminderInterval = reminder.getDaysBefore();
        reminderText = reminder.getText();

        getViewState().setReminderInterval(reminderInterval);
        getViewState().setNotificationTime(reminderTime.getHour(), reminderTime.getMinute());
        getViewState().setNotificationText(reminderText);
    }

    @NonNull
    public Reminder prepareReminder(@NonNull Reminder reminderSettings) {
        return fillReminder(reminderSettings);
    }

    public void saveReminder() {
        // Reloading on each save means the object written is the stored one, or a new default,
        // with the current settings applied.
        Disposable disposables = loadReminder()
                .map(this::prepareReminder)
                .flatMapCompletable(saveReminderUseCase::execute)
                .retry(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSaveComplete, Throwable::printStackTrace);
        this.disposables.add(disposables);
    }

    public void changeReminderInterval(int interval) {
        this.reminderInterval = interval;
        getViewState().setReminderInterval(interval);
    }

    public void setReminderText(String reminderText) {
        this.reminderText = reminderText;
    }

    public void changeReminderTime(int hour, int minute) {
        // LocalTime.of throws for an hour outside 0–23 or a minute outside 0–59.
        this.reminderTime = LocalTime.of(hour, minute);
        getViewState().setNotificationTime(hour, minute);
    }

    public void refreshView() {
        getViewState().onCloseRequested();
    }

    @Override
    public void onDestroy() {
        // Disposing cancels a pending load or save so its callbacks never reach the view state
        // after destruction.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // Runs once per presenter lifetime, not on every view attach.
        Disposable disposable = loadReminder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onReminderLoaded, Throwable::printStackTrace);
        disposables.add(disposable);
    }
}

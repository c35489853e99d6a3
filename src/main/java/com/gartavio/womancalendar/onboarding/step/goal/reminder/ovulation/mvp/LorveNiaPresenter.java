package com.gartavio.womancalendar.onboarding.step.goal.reminder.ovulation.mvp;

import androidx.annotation.NonNull;

import com.gartavio.womancalendar.domain.reminder.entity.ReminderSettings;
import com.gartavio.womancalendar.domain.reminder.interactor.ReminderRepository;
import com.gartavio.womancalendar.domain.reminder.interactor.ReminderScheduler;
import com.gartavio.womancalendar.domain.reminder.interactor.RetryPolicy;

import e.a.p;
import e.a.t;
import e.a.v.a_2;

import moxy.MvpPresenter;

import org.threeten.bp.LocalTime;

/**
 * Keeps the edited interval, time and text of the ovulation reminder. It loads stored values on
 * the first view attach and writes them into the reminder on save.
 */
public class LorveNiaPresenter extends MvpPresenter<LorveNiaView> {

    private final a_2 disposables = new a_2();
    /**
     * Holds the current time until a stored reminder loads. Only the hour and minute are ever
     * written to the reminder.
     */
    private LocalTime reminderTime = LocalTime.now();
    private int reminderInterval;
    private String reminderText;

    @NonNull
    private final ReminderRepository storage;
    @NonNull
    private final ReminderScheduler scheduler;
    @NonNull
    private final RetryPolicy retryPolicy;

    public LorveNiaPresenter(@NonNull ReminderRepository storage, @NonNull ReminderScheduler scheduler, @NonNull RetryPolicy retryPolicy) {
        this.storage = storage;
        this.scheduler = scheduler;
        this.retryPolicy = retryPolicy;
    }

    // Falls back to a new default reminder when none is stored
    private p<ReminderSettings> loadReminder() {
        return storage
                .getReminder(1)
                .b(ReminderSettings.class)
                .F()
                .D(p.h(this::createDefaultReminder));
    }

    private t createDefaultReminder() {
        return p.x(new ReminderSettings())
                .m(scheduler::initReminder);
    }

    /**
     * Mutates and returns the same instance. It always marks the reminder active, and the text may
     * be null if it was never loaded or set.
     */
    private ReminderSettings fillReminder(@NonNull ReminderSettings reminder) {
        reminder.setInterval(reminderInterval);
        reminder.setTime(reminderTime.getHour(), reminderTime.getMinute());
        reminder.setText(reminderText);
        reminder.setActive(true);

        return reminder;
    }

    private void onSaveComplete() {
        getViewState().onCloseRequested();
    }

    private void onReminderLoaded(@NonNull ReminderSettings reminder) {
        // Cached so that a save without edits writes the loaded values back unchanged.
        reminderTime = LocalTime.of(reminder.getHour(), reminder.getMinute());
        reminderInterval = reminder.getInterval();
        reminderText = reminder.getText();

        getViewState().setReminderInterval(reminderInterval);
        getViewState().setNotificationTime(reminderTime.getHour(), reminderTime.getMinute());
        getViewState().setNotificationText(reminderText);
    }

    @NonNull
    public ReminderSettings prepareReminder(@NonNull ReminderSettings reminderSettings) {
        return fillReminder(reminderSettings);
    }

    public void saveReminder() {
        // Loads the reminder again rather than reusing a cached instance. On success the view is
        // asked to close.
        e.a.v.b_2 disposables = loadReminder()
                .y(new ReminderSaveMapper(this))
                .r(scheduler::schedule)
                .g(retryPolicy.execute(1))
                .H(e.a.c0.a_2.c())
                .z(e.a.u.b.a_2.a())
                .F(this::onSaveComplete, Throwable::printStackTrace);
        this.disposables.b(disposables);
    }

    public void changeReminderInterval(int interval) {
        this.reminderInterval = interval;
        getViewState().setReminderInterval(interval);
    }

    public void setReminderText(String reminderText) {
        this.reminderText = reminderText;
    }

    public void changeReminderTime(int hour, int minute) {
        // LocalTime.of throws DateTimeException for an hour outside 0..23 or a minute outside
        // 0..59.
        this.reminderTime = LocalTime.of(hour, minute);
        getViewState().setNotificationTime(hour, minute);
    }

    public void refreshView() {
        getViewState().onCloseRequested();
    }

    @Override
    public void onDestroy() {
        if (!disposables.j()) {
            disposables.o();
        }
        super.onDestroy();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        e.a.v.b_2 disposable = loadReminder()
                .I(e.a.c0.a_2.c())
                .C(e.a.u.b.a_2.a())
                .G(this::onReminderLoaded, Throwable::printStackTrace);
        disposables.b(disposable);
    }
}

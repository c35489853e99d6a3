package app.reminder.interactor;

import analytics.events.LogEvent;

import app.common.CompletableUseCase;
import app.content2.TrackEventUseCase;
import app.meta.ReminderRepository;
import app.meta.SettingsBase;

import com.gartavio.womancalendar.domain.common.exception.ValidationException;

import ph0.b_2;
import ph0.s_2;

public class SaveReminderUseCase extends CompletableUseCase<SettingsBase> {

    private static final String TAG = "c0";

    private final ReminderRepository reminderRepository;
    private final TrackEventUseCase analytics;

    public SaveReminderUseCase(ReminderRepository reminderRepository, TrackEventUseCase analytics) {
        this.reminderRepository = reminderRepository;
        this.analytics = analytics;
    }

    @Override
    protected b_2 buildCompletable(SettingsBase reminder) {
        // A null reminder is reported through b_2.t with a ValidationException instead of being
        // thrown, so the repository is never reached.
        if (reminder == null)
            return b_2.t(new ValidationException("ReminderEntity can't be null"));
        SaveReminderUseCase self =this;
       return s_2.x(reminder)
               .y(reminder1->{
                   self.reminderRepository.removeReminder(reminder);
                   return reminder;
               }).w()
               .z(throwable->{
                   self.analytics.execute(new LogEvent(TAG, throwable));
                   return b_2.t(throwable);
               });

    }
}

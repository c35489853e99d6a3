/*
 * Stores a reminder by passing it to the repository's removeReminder inside a single-value stream.
 * Any failure of that call is logged through analytics and then passed on unchanged.
 */
package app.reminder.interactor;

import analytics.events.LogEvent;

import app.common.CompletableUseCase;
import app.content2.TrackEventUseCase;
import app.meta.ReminderRepository;
import app.meta.SettingsBase;

import com.gartavio.womancalendar.domain.common.exception.ValidationException;

import io.reactivex.Completable;
import io.reactivex.Single;
import javax.inject.Inject;

public class SaveReminderUseCase extends CompletableUseCase<SettingsBase> {

    /**
     * Tag attached to every analytics event this class logs.
     */
    private static final String TAG = "c0";

    private final ReminderRepository reminderRepository;
    private final TrackEventUseCase analytics;

    @Inject
    public SaveReminderUseCase(ReminderRepository reminderRepository, TrackEventUseCase analytics) {
        this.reminderRepository = reminderRepository;
        this.analytics = analytics;
    }

    @Override
    public Completable execute(SettingsBase reminder) {
        // A null reminder is reported through Completable.error with a ValidationException instead of being
        // thrown, so the repository is never reached.
        if (reminder == null)
            return Completable.error(new ValidationException("ReminderEntity can't be null"));
        SaveReminderUseCase self =this;
       // The repository call runs only on subscription, and an exception thrown there becomes an
       // error that reaches onErrorResumeNext.
       return Single.just(reminder)
               .map(reminder1->{
                   // This uses the captured execute argument, not the lambda's reminder1; both are
                   // the same object, because Single.just emits the value it was given.
                   self.reminderRepository.removeReminder(reminder);
                   return reminder;
               }).ignoreElement()
               .onErrorResumeNext(throwable->{
                   // After logging, the original throwable is re-emitted, so callers still receive
                   // the same failure.
                   self.analytics.execute(new LogEvent(TAG, throwable));
                   return Completable.error(throwable);
               });

    }
}

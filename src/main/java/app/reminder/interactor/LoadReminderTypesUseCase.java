/*
 * Finds reminder types that have no stored entry and, for each one, builds a fresh instance and
 * passes it to the repository's removeReminder. The steps run in a chain: read the stored
 * reminders, collect their getVersion values, subtract them from ReminderConstants.ALL_TYPES, then
 * act on what remains.
 */
package app.reminder.interactor;

import app.common.CompletableUseCase;
import app.meta.ReminderConstants;
import app.meta.ReminderRepository;
import app.meta.SettingsBase;
import dradario.QuasaTra;
import app.metaparams.Reminder;
import app.metaparams.ReminderSchedule;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;

public class LoadReminderTypesUseCase extends CompletableUseCase<Void> {

    private final ReminderRepository reminderRepository;

    public LoadReminderTypesUseCase(ReminderRepository reminderRepository) {
        this.reminderRepository = reminderRepository;
    }

    /**
     * Maps a type number to a fresh settings instance: 0, 1 and 2 each give their own kind, and
     * any other number gives null, which execute skips.
     */
    private SettingsBase createReminder(int type) {
        switch (type) {
            case 0:
                return new ReminderSchedule();
            case 1:
                return new Reminder();
            case 2:
                return new QuasaTra();
            default:
                return null;
        }
    }

    @Override
    protected Completable execute(final  Void ignore) {

        LoadReminderTypesUseCase self = this;
       // toList waits for the reminder stream to complete, so no missing type is computed or
       // handled until the repository's stream finishes.
       return reminderRepository.observeReminders()
                .toObservable()
                .flatMapIterable(reminderEntities->reminderEntities)
                .map(SettingsBase::getVersion)
                .toList()
                .map(reminders->{
                    // Types that have no stored reminder yet
                    List<Integer> remindersTypes = new ArrayList<>(ReminderConstants.ALL_TYPES);
                    // removeAll deletes every matching occurrence, and working on a copy leaves
                    // ALL_TYPES unchanged. Example: if ALL_TYPES holds 0, 1, 2 and the stored
                    // versions are 1, 1, then 0 and 2 remain.
                    remindersTypes.removeAll(reminders);
                    return remindersTypes;
                })
                .toObservable()
                .flatMapIterable(list->list)
                .doOnNext(integer -> {
                    SettingsBase reminder = self.createReminder(integer);
                    // Types outside 0 to 2 produce null and are skipped instead of reaching the
                    // repository.
                    if(reminder!=null){
                        self.reminderRepository.removeReminder(reminder);
                    }
                })
                .ignoreElements();

    }
}

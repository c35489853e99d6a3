/*
 * Looks up one stored reminder by its type number and returns the repository's Maybe directly, so
 * the empty, success and error outcomes all come from the repository.
 */
package app.reminder.interactor;

import app.common.MaybeUseCase;
import app.meta.ReminderRepository;
import app.meta.SettingsBase;

import com.gartavio.womancalendar.domain.common.exception.ValidationException;

import io.reactivex.Maybe;
import javax.inject.Inject;

public class ReminderByTypeUseCase extends MaybeUseCase<Integer, SettingsBase> {

    private final ReminderRepository reminderRepository;

    @Inject
    public ReminderByTypeUseCase(ReminderRepository reminderRepository) {
        this.reminderRepository = reminderRepository;
    }


    @Override
    public Maybe<SettingsBase> execute(Integer reminderType) {
        // A null type yields an Maybe.error failure with a ValidationException, and the repository is
        // not queried.
        if (reminderType == null)
            return Maybe.error(new ValidationException("reminderType can't be null"));
        // No mapping or error handling is added here; the repository's Maybe is returned as is,
        // and subscribing is left to the caller.
        return reminderRepository.get(reminderType);

    }
}

package app.reminder.interactor;

import app.common.MaybeUseCase;
import app.meta.ReminderRepository;
import app.meta.SettingsBase;

import com.gartavio.womancalendar.domain.common.exception.ValidationException;

import ph0.i_2;

public class ReminderByTypeUseCase extends MaybeUseCase<Integer, SettingsBase> {

    private final ReminderRepository reminderRepository;

    public ReminderByTypeUseCase(ReminderRepository reminderRepository) {
        this.reminderRepository = reminderRepository;
    }


    @Override
    protected i_2<SettingsBase> buildSingle(Integer reminderType) {
        // A null type yields an i_2.j failure with a ValidationException, and the repository is
        // not queried.
        if (reminderType == null)
            return i_2.j(new ValidationException("reminderType can't be null"));
        // The repository result is returned as is, with no extra filtering.
        return reminderRepository.get(reminderType);

    }
}

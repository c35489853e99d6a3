package app.reminder.interactor;

import app.common.CompletableUseCase;
import app.meta.ChangeListener;

import com.gartavio.womancalendar.domain.common.exception.ValidationException;

import ph0.b_2;
import ph0.s_2;

public class DeleteReminderUseCase extends CompletableUseCase<Integer> {

    private final ChangeListener reminderRepository;

    public DeleteReminderUseCase(ChangeListener reminderRepository) {
        this.reminderRepository = reminderRepository;
    }

    @Override
    protected b_2 buildCompletable(final Integer reminderType) {
        // A null type fails through b_2.t with a ValidationException before any listener call.
        if (reminderType == null)
            return b_2.t(new ValidationException("param can't be null"));
        DeleteReminderUseCase self = this;

        return s_2.x(reminderType)
                .y(type -> {
                    // The type code is passed to onIndexChanged unchanged.
                    self.reminderRepository.onIndexChanged(type);
                    // The true value only completes the mapping and is never inspected.
                    return true;
                }).w();
    }
}

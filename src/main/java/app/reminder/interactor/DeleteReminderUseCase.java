/*
 * Removes a reminder by type. execute wraps the given type in a single-value stream and hands it
 * to the injected change listener's onIndexChanged, then drops the value so callers see only
 * completion or an error.
 */
package app.reminder.interactor;

import app.common.CompletableUseCase;
import app.meta.ChangeListener;

import com.gartavio.womancalendar.domain.common.exception.ValidationException;

import io.reactivex.Completable;
import io.reactivex.Single;
import javax.inject.Inject;

public class DeleteReminderUseCase extends CompletableUseCase<Integer> {

    private final ChangeListener reminderRepository;

    @Inject
    public DeleteReminderUseCase(ChangeListener reminderRepository) {
        this.reminderRepository = reminderRepository;
    }

    @Override
    public Completable execute(final Integer reminderType) {
        // A null type fails through Completable.error with a ValidationException before any listener call.
        if (reminderType == null)
            return Completable.error(new ValidationException("param can't be null"));
        DeleteReminderUseCase self = this;

        // Single.just defers the listener call until subscription, so calling execute alone
        // changes nothing; an exception from onIndexChanged becomes the Completable's error.
        return Single.just(reminderType)
                .map(type -> {
                    self.reminderRepository.onIndexChanged(type);
                    // The true value only satisfies map; ignoreElement discards it.
                    return true;
                }).ignoreElement();
    }
}

package mapping;

import reminder5.TrialEndsReminderObservable;
import reminderdata.ReminderRepository;
import reminderdata.ReminderService;
import storage.Storage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResponseMapper implements Factory<TrialEndsReminderObservable> {


    public static TrialEndsReminderObservable map(PartnerApiService service, Storage storage, ReminderService reminderService, ReminderRepository repository) {
        // Hands the service's observable to Preconditions.checkNotNullFromProvides. The storage, reminder service and repository
        // are passed straight through.
        return Preconditions.checkNotNullFromProvides(service.createTrialEndsReminderObservable(storage, reminderService, repository));
    }
}

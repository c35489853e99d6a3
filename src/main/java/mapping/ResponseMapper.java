package mapping;

import reminder5.TrialEndsReminderObservable;
import reminderdata.ReminderRepository;
import reminderdata.ReminderService;
import storage.Storage;
import yh0.d_2;
import yh0.i_2;

public final class ResponseMapper implements d_2<TrialEndsReminderObservable> {


    public static TrialEndsReminderObservable map(PartnerApiService service, Storage storage, ReminderService reminderService, ReminderRepository repository) {
        // Hands the service's observable to i_2.f. The storage, reminder service and repository
        // are passed straight through.
        return i_2.f(service.createTrialEndsReminderObservable(storage, reminderService, repository));
    }
}

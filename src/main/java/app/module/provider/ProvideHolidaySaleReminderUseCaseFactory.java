/*
 * Produces a HolidaySaleReminderUseCase by forwarding four collaborators to ProviderModule: the
 * reminder service, the profile use case, the reminder repository and the holiday-sale repository.
 * The last is the type that ProvideHolidaySaleRepositoryFactory supplies. A null result stops with
 * an exception.
 */
package app.module.provider;

import app.onboarding4.GetProfileUseCase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import holidayreminder.HolidaySaleReminderUseCase;

import holidaysale.HolidaySaleRepository;

import reminder.ReminderRepository;
import reminder.ReminderService;

public final class ProvideHolidaySaleReminderUseCaseFactory implements Factory<HolidaySaleReminderUseCase> {
    public static HolidaySaleReminderUseCase provide(ProviderModule module, ReminderService reminderService,
            GetProfileUseCase getProfileUseCase, ReminderRepository reminderRepository,
            HolidaySaleRepository holidaySaleRepository) {
        return Preconditions.checkNotNull(module.provideHolidaySaleReminderUseCase(reminderService, getProfileUseCase,
                reminderRepository, holidaySaleRepository));
    }
}

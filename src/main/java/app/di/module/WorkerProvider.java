package app.di.module;

import dagger.internal.Preconditions;
import app.meta.ChangeListener;
import app.meta.ReminderRepository;
import app.profile.interactor.GetUserUseCase;
import promo.reminder.HolidaySaleReminderFlow;
import sales.UpcomingSaleFinder;

public final class WorkerProvider {
  /**
   * The module builds the holiday reminder flow from these four dependencies in declaration order;
   * the result goes through Preconditions.checkNotNullFromProvides.
   */
  public static HolidaySaleReminderFlow provide(OfferUseCaseModule instance,
      ChangeListener changeListener, GetUserUseCase getUserUseCase,
      ReminderRepository reminderRepository, UpcomingSaleFinder getNextHolidaySaleUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideHolidayReminderService(changeListener, getUserUseCase, reminderRepository, getNextHolidaySaleUseCase));
  }
}

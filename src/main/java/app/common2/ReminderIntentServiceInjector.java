/*
 * Static setters that write four use-case objects straight into fields of a ReminderIntentService;
 * until each one runs, the matching field keeps whatever value the service gave it.
 */
package app.common2;

import com.gartavio.womancalendar.reminder.core.ReminderIntentService;

import app.content2.TrackCycleDayUseCase;
import app.content2.TrackEventUseCase;
import app.reminder.interactor.EvbeLiaReminderUseCase;
import promo.reminder.ScheduledCardTask;

public final class ReminderIntentServiceInjector {
  public static void injectTracker(ReminderIntentService instance, ScheduledCardTask tracker) {
    // The ScheduledCardTask goes into restoreEvbeLiaReminderUseCase; the parameter names here do
    // not follow the field names.
    instance.restoreEvbeLiaReminderUseCase = tracker;
  }

  public static void injectReminderRepository(ReminderIntentService instance,
      EvbeLiaReminderUseCase reminderRepository) {
    instance.restoreRemindersUseCase = reminderRepository;
  }

  public static void injectSettings(ReminderIntentService instance,
      TrackCycleDayUseCase settings) {
    instance.trackCycleInfoUseCase = settings;
  }

  public static void injectScheduler(ReminderIntentService instance, TrackEventUseCase scheduler) {
    instance.trackEventUseCase = scheduler;
  }
}

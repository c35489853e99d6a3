/*
 * Sets the dependencies of a CycleReportNotifier by writing straight into its fields, one static
 * method per field, so those fields must be visible from this package. The methods keep no state,
 * check nothing for null and can run in any order. Each call simply overwrites the earlier value
 * of its field.
 */
package app.injection4;

import android.app.Application;

import app.content2.TrackEventUseCase;

import app.profile.interactor.GetDaysSinceProfileUseCase;

import app.common2.NotificationChannelHelper;

import reminder2.ReminderScheduler;

public final class ApplicationInjector {
  public static void injectApplication(CycleReportNotifier instance, Application context) {
    instance.context = context;
  }

  public static void injectTracker(CycleReportNotifier instance,
      GetDaysSinceProfileUseCase daysSinceOnboardingUseCase) {
    instance.getDaysSinceOnBoardingCompletedUseCase = daysSinceOnboardingUseCase;
  }

  public static void injectSettings(CycleReportNotifier instance,
      NotificationChannelHelper notificationService) {
    instance.notificationService = notificationService;
  }

  public static void injectRepository(CycleReportNotifier instance,
      TrackEventUseCase trackEventUseCase) {
    instance.trackEventUseCase = trackEventUseCase;
  }

  public static void injectCalendar(CycleReportNotifier instance,
      ReminderScheduler updateCycleReportDateUseCase) {
    instance.updateCycleReportDateUseCase = updateCycleReportDateUseCase;
  }
}

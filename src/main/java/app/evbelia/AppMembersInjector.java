package app.evbelia;

import android.app.Application;

import app.content2.TrackEventUseCase;

import app.offer.GetEvbeLiaUseCase;

import promo.reminder.HolidaySaleReminderFlow;

import app.profile.interactor.GetDaysSinceProfileUseCase;
import app.profile.interactor.GetUserUseCase;

import sales.ActiveSaleFinder;

import app.common2.NotificationChannelHelper;

import dagger.MembersInjector;

/**
 * Static setters for EvbeLiaNotifier fields. Method names do not follow the fields they set:
 * for example, injectTracker sets currentHolidaySaleUseCase and injectLogger sets
 * notificationService. Pick a setter by its parameter type.
 */
public final class AppMembersInjector implements MembersInjector<EvbeLiaNotifier> {
  public static void injectApplication(EvbeLiaNotifier instance, Application application) {
    // Stores the Application as the notifier's context.
    instance.context = application;
  }

  public static void injectTracker(EvbeLiaNotifier instance,
      ActiveSaleFinder currentHolidaySaleUseCase) {
    instance.currentHolidaySaleUseCase = currentHolidaySaleUseCase;
  }

  public static void injectRepository(EvbeLiaNotifier instance,
      GetDaysSinceProfileUseCase daysSinceOnBoardingCompletedUseCase) {
    instance.daysSinceOnBoardingCompletedUseCase = daysSinceOnBoardingCompletedUseCase;
  }

  public static void injectNotifier(EvbeLiaNotifier instance,
      GetEvbeLiaUseCase evbeLiaUseCase) {
    instance.evbeLiaUseCase = evbeLiaUseCase;
  }

  public static void injectScheduler(EvbeLiaNotifier instance,
      GetUserUseCase profileUseCase) {
    instance.profileUseCase = profileUseCase;
  }

  public static void injectLogger(EvbeLiaNotifier instance,
      NotificationChannelHelper notificationService) {
    instance.notificationService = notificationService;
  }

  public static void injectContext(EvbeLiaNotifier instance,
      TrackEventUseCase trackEventUseCase) {
    instance.trackEventUseCase = trackEventUseCase;
  }

  public static void injectBus(EvbeLiaNotifier instance,
      HolidaySaleReminderFlow updateEvbeLiaReminderDateUseCase) {
    instance.updateEvbeLiaReminderDateUseCase = updateEvbeLiaReminderDateUseCase;
  }
}

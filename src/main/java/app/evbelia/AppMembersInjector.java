/*
 * Dagger members injector for EvbeLiaNotifier. The constructor stores eight providers, and
 * injectMembers fetches one value from each and writes it straight into a notifier field through
 * the static setters. Fields are filled in a fixed order, application first and the holiday-sale
 * reminder flow last. Each injectMembers call fetches fresh values from every provider.
 */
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

import javax.inject.Provider;

/**
 * Static setters for EvbeLiaNotifier fields. Method names do not follow the fields they set:
 * for example, injectTracker sets currentHolidaySaleUseCase and injectLogger sets
 * notificationService. Pick a setter by its parameter type.
 */
public final class AppMembersInjector implements MembersInjector<EvbeLiaNotifier> {
  private final Provider<Application> applicationProvider;

  private final Provider<ActiveSaleFinder> currentHolidaySaleUseCaseProvider;

  private final Provider<GetDaysSinceProfileUseCase> daysSinceOnBoardingCompletedUseCaseProvider;

  private final Provider<GetEvbeLiaUseCase> evbeLiaUseCaseProvider;

  private final Provider<GetUserUseCase> profileUseCaseProvider;

  /**
   * NotificationChannelHelper provider; its value goes to notificationService.
   */
  private final Provider<NotificationChannelHelper> notificationServiceProvider;

  /**
   * The same app.content2 TrackEventUseCase type that the reminder factories use.
   */
  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<HolidaySaleReminderFlow> updateEvbeLiaReminderDateUseCaseProvider;

  /**
   * Argument order is the order injectMembers uses. Providers are stored without null checks, so a
   * missing one fails only when injectMembers runs.
   */
  public AppMembersInjector(Provider<Application> applicationProvider,
      Provider<ActiveSaleFinder> currentHolidaySaleUseCaseProvider,
      Provider<GetDaysSinceProfileUseCase> daysSinceOnBoardingCompletedUseCaseProvider,
      Provider<GetEvbeLiaUseCase> evbeLiaUseCaseProvider,
      Provider<GetUserUseCase> profileUseCaseProvider,
      Provider<NotificationChannelHelper> notificationServiceProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<HolidaySaleReminderFlow> updateEvbeLiaReminderDateUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.currentHolidaySaleUseCaseProvider = currentHolidaySaleUseCaseProvider;
    this.daysSinceOnBoardingCompletedUseCaseProvider = daysSinceOnBoardingCompletedUseCaseProvider;
    this.evbeLiaUseCaseProvider = evbeLiaUseCaseProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.updateEvbeLiaReminderDateUseCaseProvider = updateEvbeLiaReminderDateUseCaseProvider;
  }

  /**
   * Every provider is asked once per call; a provider that throws stops the run, with earlier
   * fields already set and later ones untouched.
   */
  @Override
  public void injectMembers(EvbeLiaNotifier instance) {
    // The Application goes into the notifier's context field.
    injectApplication(instance, applicationProvider.get());
    injectTracker(instance, currentHolidaySaleUseCaseProvider.get());
    // GetDaysSinceProfileUseCase lands in daysSinceOnBoardingCompletedUseCase.
    injectRepository(instance, daysSinceOnBoardingCompletedUseCaseProvider.get());
    // GetEvbeLiaUseCase lands in evbeLiaUseCase.
    injectNotifier(instance, evbeLiaUseCaseProvider.get());
    // GetUserUseCase lands in profileUseCase.
    injectScheduler(instance, profileUseCaseProvider.get());
    injectLogger(instance, notificationServiceProvider.get());
    // TrackEventUseCase lands in trackEventUseCase.
    injectContext(instance, trackEventUseCaseProvider.get());
    // HolidaySaleReminderFlow lands in updateEvbeLiaReminderDateUseCase.
    injectBus(instance, updateEvbeLiaReminderDateUseCaseProvider.get());
  }

  /**
   * Assigns only, with no null check, so passing null clears the field.
   */
  public static void injectApplication(EvbeLiaNotifier instance, Application application) {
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

  /**
   * Last setter injectMembers calls, so this field is set only after all the others.
   */
  public static void injectBus(EvbeLiaNotifier instance,
      HolidaySaleReminderFlow updateEvbeLiaReminderDateUseCase) {
    instance.updateEvbeLiaReminderDateUseCase = updateEvbeLiaReminderDateUseCase;
  }
}

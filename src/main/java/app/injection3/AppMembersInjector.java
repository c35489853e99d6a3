/*
 * Static setters that store each collaborator directly into one field of a PersonalOfferNotifier
 * instance. The field that gets written is the one in the assignment, not the one the method or
 * parameter name suggests; for example, injectDispatcher fills
 * getDaysSinceOnBoardingCompletedUseCase and injectTracker fills the reminder flow field. Nothing
 * is checked. A null argument is stored as is, and calling a setter again overwrites the earlier
 * value.
 */
package app.injection3;

import android.app.Application;

import app.common2.NotificationChannelHelper;
import app.content2.TrackEventUseCase;
import app.offer.GetPersonalOfferUseCase;
import app.profile.interactor.GetDaysSinceProfileUseCase;
import app.profile.interactor.GetUserUseCase;

import promo.reminder.BrineNorReminderFlow;

import brinenor.BrineNorOfferProvider;

public final class AppMembersInjector {
    public static void injectApplication(PersonalOfferNotifier instance, Application application) {
        instance.context = application;
    }

    public static void injectBrineNorOfferProvider(
            PersonalOfferNotifier instance, BrineNorOfferProvider brineNorOfferProvider) {
        instance.getCurrentBrineNorUseCase = brineNorOfferProvider;
    }

    public static void injectDispatcher(
            PersonalOfferNotifier instance, GetDaysSinceProfileUseCase dispatcherProvider) {
        instance.getDaysSinceOnBoardingCompletedUseCase = dispatcherProvider;
    }

    public static void injectSettings(
            PersonalOfferNotifier instance, GetPersonalOfferUseCase settingsProvider) {
        instance.getPersonalOfferUseCase = settingsProvider;
    }

    public static void injectStorage(
            PersonalOfferNotifier instance, GetUserUseCase storageProvider) {
        instance.getProfileUseCase = storageProvider;
    }

    public static void injectRepository(
            PersonalOfferNotifier instance, NotificationChannelHelper repositoryProvider) {
        instance.notificationService = repositoryProvider;
    }

    /**
     * The tracking use case goes into trackEventUseCase. The reminder field is set by
     * injectTracker below, not by this method.
     */
    public static void injectScheduler(
            PersonalOfferNotifier instance, TrackEventUseCase schedulerProvider) {
        instance.trackEventUseCase = schedulerProvider;
    }

    public static void injectTracker(
            PersonalOfferNotifier instance, BrineNorReminderFlow trackerProvider) {
        instance.updatePersonalOfferReminderDateCaseCase = trackerProvider;
    }
}

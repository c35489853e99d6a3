/*
 * Writes collaborators into an InsightReminderDelegate. Each static method takes the delegate and
 * one object, and assigns that object straight to one field, with no checks and no return value.
 * The parameter type, not the method name, tells which field a method fills; for example,
 * injectSettings stores a TrackEventUseCase. The methods share no state and can run in any order,
 * and calling one twice keeps only the last value.
 */
package app.injection.members;

import android.app.Application;

import app.common2.NotificationChannelHelper;
import app.content2.TrackEventUseCase;
import app.cycle4.FindDayOfCycleUseCase;
import app.cycle4.UpdatePredictedCyclesUseCase;
import app.profile.interactor.GetDaysSinceProfileUseCase;
import app.profile.interactor.GetUserUseCase;
import app.reminder.interactor.ReminderByTypeUseCase;
import reminder.schedule.ReminderScheduler;

public final class ApplicationMembersInjector {

    /**
     * Keeps a reference to the given Application, not a copy, as the delegate's context.
     */
    public static void injectApplication(InsightReminderDelegate instance, Application context) {
        instance.context = context;
    }

    public static void injectPreferences(InsightReminderDelegate instance, FindDayOfCycleUseCase findDayOfCycleUseCase) {
        instance.findDayOfCycleUseCase = findDayOfCycleUseCase;
    }

    /**
     * injectRouter sets getDaysSinceOnBoardingCompletedUseCase.
     */
    public static void injectRouter(InsightReminderDelegate instance, GetDaysSinceProfileUseCase daysSinceOnBoardingCompletedUseCase) {
        instance.getDaysSinceOnBoardingCompletedUseCase = daysSinceOnBoardingCompletedUseCase;
    }

    public static void injectNavigator(InsightReminderDelegate instance, GetUserUseCase getProfileUseCase) {
        instance.getProfileUseCase = getProfileUseCase;
    }

    public static void injectRepository(InsightReminderDelegate instance, ReminderByTypeUseCase reminderStorage) {
        instance.reminderStorage = reminderStorage;
    }

    /**
     * Stores the NotificationChannelHelper in the notificationService field.
     */
    public static void injectTracker(InsightReminderDelegate instance, NotificationChannelHelper notificationService) {
        instance.notificationService = notificationService;
    }

    public static void injectSettings(InsightReminderDelegate instance, TrackEventUseCase trackEventUseCase) {
        instance.trackEventUseCase = trackEventUseCase;
    }

    /**
     * Stores the ReminderScheduler in the updateInsightReminderDateUseCase field.
     */
    public static void injectSubscriptions(InsightReminderDelegate instance, ReminderScheduler updateInsightReminderDateUseCase) {
        instance.updateInsightReminderDateUseCase = updateInsightReminderDateUseCase;
    }

    /**
     * Stores the UpdatePredictedCyclesUseCase in its same-named field.
     */
    public static void injectTimeProvider(InsightReminderDelegate instance, UpdatePredictedCyclesUseCase updatePredictedCyclesUseCase) {
        instance.updatePredictedCyclesUseCase = updatePredictedCyclesUseCase;
    }
}

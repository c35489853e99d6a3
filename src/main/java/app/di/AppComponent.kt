/*
 * Declares the application's dependency graph as callers see it: properties and two functions hand
 * out the feature injectors, and three inject overloads fill the @Inject fields of the objects
 * passed to them. A caller picks a member by the injector type it returns.
 */
package app.di

import com.gartavio.womancalendar.reminder.core.ReminderIntentService

/**
 * Accessors for feature sub-components plus one member injector. EvbeLiaNotifier registers
 * itself through predictionComponent.
 */
public interface AppComponent {

    public val trackingComponent: notification.reminder.di.NotificationDelegateInjector

    public val userStatisticsComponent: conception.di.ConceptionDelegateInjector

    public val calendarComponent: app.notification.zalvotia.di.BasalTemperatureNotifierInjector

    public val settingsComponent: onboarding.di.NoteDelegateInjector

    public val onboardingComponent: reminder.settings.di.ReminderSettingsInjector

    public val reminderComponent: a80.ModuleInjector

    public val profileComponent: pregnancy.reminder.di.PregnancyDelegateInjector

    public val holidayComponent: app.story.di.StoryDelegateReceiver

    public val paywallComponent: app.trial.di.TrialDelegateBinder

    public val rootComponent: brinenor.di.ReminderSettingsDelegateInjector

    public fun inject(reminderIntentService: ReminderIntentService)

    /**
     * This overload has the same simple class name as the one above but a different package.
     * Kotlin chooses between them by the argument's static type, so an instance of either class
     * reaches its own injector.
     */
    public fun inject(reminderIntentService: com.gartavio.womancalendar.reminder.ReminderIntentService)

    public fun inject(reminderJob25: reminder25.ReminderJob25)

    public val cycleComponent: app.providers.model.DelegateBinder

    public val predictionComponent: app.di.module.DelegateReceiver

    public val saleComponent: app.di.providers.StatisticsInjector

    public val reportComponent: app.reminder.di4.ReminderDelegateReceiver

    public val statisticsComponent: reminders.DelegateReceiver

    public val healthReportComponent: app.providers.ReminderDelegateBinder

    public val notificationComponent: app.reminder.di.ModuleInjector

    public val syncComponent: app.reminder.di3.DelegateBinder

    public fun dailyTasksNotifierComponent(): dailytasks3.DelegateOwner

    public fun trialEndsReminderComponent(): reminder.trial.di.TrialEndsReminderInjector
}

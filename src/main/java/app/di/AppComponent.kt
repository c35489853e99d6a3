package app.di

import com.gartavio.womancalendar.reminder.core.ReminderIntentService

/**
 * Accessors for feature sub-components plus one member injector. EvbeLiaNotifier registers
 * itself through getPredictionComponent().
 */
public interface AppComponent {

    public fun getTrackingComponent(): notification.reminder.di.NotificationDelegateInjector

    public fun getUserStatisticsComponent(): userstatistics.UserStatisticsComponent

    public fun getCalendarComponent(): calendar.CalendarComponent

    public fun getSettingsComponent(): settings.SettingsComponent

    public fun getOnboardingComponent(): onboarding.OnboardingComponent

    public fun getReminderComponent(): reminders.ModuleInjector

    public fun getProfileComponent(): profile.ProfileComponent

    public fun getHolidayComponent(): app.story.di.StoryDelegateReceiver

    public fun getPaywallComponent(): app.trial.di.TrialDelegateBinder

    public fun getRootComponent(): root.RootComponent

    /**
     * ReminderIntentService gets its fields filled by this method rather than being built by the
     * graph, so this must be called before those fields are read.
     */
    public fun inject(reminderIntentService: ReminderIntentService)

    public fun getCycleComponent(): com.gartavio.womancalendar.reminder.di3.ModuleInjector

    public fun getPredictionComponent(): com.gartavio.womancalendar.reminder.di4.DelegateBinder

    public fun getSaleComponent(): sale.SaleComponent

    public fun getReportComponent(): app.reminder.di4.ReminderDelegateReceiver

    public fun getStatisticsComponent(): com.gartavio.womancalendar.common.di.DelegateReceiver

    public fun getHealthReportComponent(): app.providers.ReminderDelegateBinder

    public fun getNotificationComponent(): com.gartavio.womancalendar.reminder.di5.ModuleInjector

    public fun getSyncComponent(): com.gartavio.womancalendar.reminder.di.DelegateBinder
}

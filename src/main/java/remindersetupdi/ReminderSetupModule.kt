/*
 * Supplies the reminder setup step's presenter from the AppComponent that ReminderSetupComponent's
 * builder binds as an instance.
 */
package remindersetupdi

import app.di2.AppComponent
import app.permission2.GetNotificationPermissionsUseCase
import app.permission2.PermissionAskedUseCase as MarkPermissionAskedUseCase
import app.reminder.interactor.ReminderByTypeUseCase as GetReminderUseCase
import app.reminder.interactor.SaveReminderUseCase
import com.gartavio.womancalendar.onboarding.step.reminder.mvp.ReminderSetupPresenter
import dagger.Module
import dagger.Provides
import permission.ClearPermissionAskedUseCase
import restriction.CanUseRestrictedVersionUseCase

/**
 * The reminder setup step view's presenter, from the app component's provisions, with the
 * reminder and permission use cases built as app.di2.PeriodReminderSetupModule builds them.
 */
@Module
class ReminderSetupModule {

    /**
     * This provider is unscoped, so Dagger builds a new presenter and new use cases on every
     * request. The two reminder use cases share the article repository, and the two
     * permission-asked ones share the health repository. The argument order must match the
     * presenter's constructor.
     */
    @Provides
    fun providePresenter(appComponent: AppComponent): ReminderSetupPresenter = ReminderSetupPresenter(
        appComponent.getTrackEventUseCase(),
        GetReminderUseCase(appComponent.getArticleRepository()),
        SaveReminderUseCase(appComponent.getArticleRepository(), appComponent.getAnalytics()),
        MarkPermissionAskedUseCase(appComponent.getHealthRepository()),
        ClearPermissionAskedUseCase(appComponent.getHealthRepository()),
        CanUseRestrictedVersionUseCase(appComponent.getDayUseCase()),
        GetNotificationPermissionsUseCase(appComponent.getPregnancyRepository(), appComponent.getAnalytics())
    )
}

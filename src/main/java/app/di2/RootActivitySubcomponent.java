package app.di2;

import com.gartavio.womancalendar.root.ui.RootActivity;

/**
 * Dagger-android member injector for RootActivity; its Factory creates one from an instance. The
 * modules build the main screen's presenter and what it runs.
 */
@dagger.Subcomponent(modules = {app.di3.AppModule.class, di.providers.LauncherProvidersModule.class, app.di.UseCaseModule.class,
        app.reminder.di2.ReminderUseCaseModule.class, app.di6.PaywallUseCaseModule.class, app.di.provider.PaywallModule.class,
        app.di5.UseCaseModule.class, app.inject.EditModeModule.class, app.di.provider2.PromoBannerModule.class,
        app.di.factory7.UseCaseModule.class})
public interface RootActivitySubcomponent extends dagger.android.AndroidInjector<RootActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<RootActivity> {}
}

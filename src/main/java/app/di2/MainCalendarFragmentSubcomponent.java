package app.di2;

import calendar.main.MainCalendarFragment;

/**
 * Dagger-android member injector for MainCalendarFragment; its Factory creates one from an
 * instance.
 */
@dagger.Subcomponent(modules = {app.di.calendar2.CalendarUseCaseModule.class, app.inject.EditModeModule.class, app.di.provider2.PromoBannerModule.class, app.injection2.PromoBannerModule.class})
public interface MainCalendarFragmentSubcomponent extends dagger.android.AndroidInjector<MainCalendarFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<MainCalendarFragment> {}
}

package app.di2;

import com.gartavio.womancalendar.paywall.holiday.ui.HolidayPayWallActivity;

/**
 * Dagger-android member injector for HolidayPayWallActivity; its Factory creates one from an
 * instance.
 */
@dagger.Subcomponent(modules = {app.di.provider.PaywallModule.class, com.gartavio.womancalendar.paywall.holiday.di.HolidayPayWallModule.class})
public interface HolidayPayWallActivitySubcomponent extends dagger.android.AndroidInjector<HolidayPayWallActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<HolidayPayWallActivity> {}
}

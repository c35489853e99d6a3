package app.di2;

import com.gartavio.womancalendar.paywall.doubt.ui.DoubtPayWallActivity;

/**
 * Dagger-android member injector for DoubtPayWallActivity; its Factory creates one from an
 * instance.
 */
@dagger.Subcomponent(modules = {app.di.provider.PaywallModule.class, com.gartavio.womancalendar.paywall.doubt.di.DoubtPayWallModule.class})
public interface DoubtPayWallActivitySubcomponent extends dagger.android.AndroidInjector<DoubtPayWallActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<DoubtPayWallActivity> {}
}

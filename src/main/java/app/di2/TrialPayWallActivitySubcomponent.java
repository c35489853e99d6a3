package app.di2;

import com.gartavio.womancalendar.paywall.trial.ui.TrialPayWallActivity;

/**
 * Dagger-android member injector for TrialPayWallActivity; its Factory creates one from an
 * instance.
 */
@dagger.Subcomponent(modules = {app.di.provider.PaywallModule.class, com.gartavio.womancalendar.paywall.trial.di.TrialPayWallModule.class})
public interface TrialPayWallActivitySubcomponent extends dagger.android.AndroidInjector<TrialPayWallActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<TrialPayWallActivity> {}
}

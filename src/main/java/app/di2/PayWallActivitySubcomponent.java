package app.di2;

import com.gartavio.womancalendar.paywall.ui.PayWallActivity;

/**
 * Dagger-android member injector for PayWallActivity; its Factory creates one from an instance.
 */
@dagger.Subcomponent(modules = {app.di.provider.PaywallModule.class, com.gartavio.womancalendar.paywall.di.PayWallModule.class})
public interface PayWallActivitySubcomponent extends dagger.android.AndroidInjector<PayWallActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<PayWallActivity> {}
}

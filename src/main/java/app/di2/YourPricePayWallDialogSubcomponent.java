package app.di2;

import com.gartavio.womancalendar.paywall.price.ui.YourPricePayWallDialog;

/**
 * Dagger-android member injector for YourPricePayWallDialog; its Factory creates one from an
 * instance.
 */
@dagger.Subcomponent(modules = {app.di.provider.PaywallModule.class, com.gartavio.womancalendar.paywall.price.di.YourPricePayWallModule.class})
public interface YourPricePayWallDialogSubcomponent extends dagger.android.AndroidInjector<YourPricePayWallDialog> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<YourPricePayWallDialog> {}
}

/*
 * Dagger subcomponent that injects a JackpotPayWallActivity with bindings from both
 * app.viewmodel.factory2.ViewModelModule and app.subscriptions.di.SubscriptionsModule on top of
 * the parent graph.
 */
package app.di2;

import com.gartavio.womancalendar.paywall.jackpot.ui.JackpotPayWallActivity;

@dagger.Subcomponent(modules = {app.viewmodel.factory2.ViewModelModule.class, app.subscriptions.di.SubscriptionsModule.class})
public interface JackpotPayWallActivitySubcomponent extends dagger.android.AndroidInjector<JackpotPayWallActivity> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<JackpotPayWallActivity> {
    }
}

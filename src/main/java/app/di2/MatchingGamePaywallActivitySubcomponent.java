/*
 * Declares the dagger-android injector for MatchingGamePaywallActivity, whose members draw on
 * PaywallModule and MatchingGamePaywallActivityModule bindings visible only within this
 * subcomponent.
 */
package app.di2;

import com.gartavio.womancalendar.paywall.matchinggame.ui.MatchingGamePaywallActivity;

@dagger.Subcomponent(modules = {app.di.provider.PaywallModule.class, app.di.provider.MatchingGamePaywallActivityModule.class})
public interface MatchingGamePaywallActivitySubcomponent extends dagger.android.AndroidInjector<MatchingGamePaywallActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<MatchingGamePaywallActivity> {}
}

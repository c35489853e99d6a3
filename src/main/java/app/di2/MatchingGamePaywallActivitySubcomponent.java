package app.di2;

import com.gartavio.womancalendar.paywall.matchinggame.ui.MatchingGamePaywallActivity;

/**
 * Dagger-android member injector for MatchingGamePaywallActivity; its Factory creates one from an
 * instance.
 */
public interface MatchingGamePaywallActivitySubcomponent extends dagger.android.AndroidInjector<MatchingGamePaywallActivity> {
    interface Factory extends dagger.android.AndroidInjector.Factory<MatchingGamePaywallActivity> {}
}

/*
 * Dagger subcomponent that injects DeeplinkRouterActivity with DeeplinkResolversModule added to
 * the parent graph; Builder creates one per activity instance.
 */
package app.di2;

import com.gartavio.womancalendar.deeplink.router.DeeplinkRouterActivity;

import dagger.android.AndroidInjector;

@dagger.Subcomponent(modules = deeplink.DeeplinkResolversModule.class)
public interface DeeplinkRouterActivitySubcomponent
	extends AndroidInjector<DeeplinkRouterActivity> {

  @dagger.Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<DeeplinkRouterActivity> {}
}

package app.di2;

import com.gartavio.womancalendar.deeplink.router.DeeplinkRouterActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for DeeplinkRouterActivity; Builder is its AndroidInjector.Factory.
 */
public interface DeeplinkRouterActivitySubcomponent
	extends AndroidInjector<DeeplinkRouterActivity> {

  public interface Builder extends AndroidInjector.Factory<DeeplinkRouterActivity> {}
}

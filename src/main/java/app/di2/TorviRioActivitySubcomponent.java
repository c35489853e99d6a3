/*
 * The subcomponent combines TorviRioModule with SubscriptionsModule, the module
 * SubscriptionsActivitySubcomponent also uses, over the parent's bindings, with one subcomponent
 * per activity instance.
 */
package app.di2;

import com.gartavio.womancalendar.torviRio.ui.TorviRioActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for TorviRioActivity; Builder is its AndroidInjector.Factory.
 */
@dagger.Subcomponent(modules = {app.torvirio.di.TorviRioModule.class, app.subscriptions.di.SubscriptionsModule.class})
public interface TorviRioActivitySubcomponent
	extends AndroidInjector<TorviRioActivity> {

  @dagger.Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<TorviRioActivity> {}
}

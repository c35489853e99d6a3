package app.di2;

import com.gartavio.womancalendar.settings.subscriptions.ui.SubscriptionsActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for SubscriptionsActivity; Builder is its AndroidInjector.Factory.
 */
public interface SubscriptionsActivitySubcomponent extends AndroidInjector<SubscriptionsActivity> {

  public interface Builder extends AndroidInjector.Factory<SubscriptionsActivity> {}
}

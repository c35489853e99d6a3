/*
 * Dagger subcomponent that injects SubscriptionsActivity using SubscriptionsModule together with
 * the parent graph; Builder creates one for each activity instance.
 */
package app.di2;

import com.gartavio.womancalendar.settings.subscriptions.ui.SubscriptionsActivity;

import dagger.android.AndroidInjector;

@dagger.Subcomponent(modules = {app.subscriptions.di.SubscriptionsModule.class})
public interface SubscriptionsActivitySubcomponent extends AndroidInjector<SubscriptionsActivity> {

  @dagger.Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<SubscriptionsActivity> {}
}

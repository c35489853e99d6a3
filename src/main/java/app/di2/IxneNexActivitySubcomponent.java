/*
 * Injects IxneNexActivity with bindings drawn from the cycle-decode, subscriptions and milestone
 * modules plus the parent graph.
 */
package app.di2;

import com.gartavio.womancalendar.cycle.decode.ui.IxneNexActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for IxneNexActivity; Builder is its AndroidInjector.Factory.
 */
@dagger.Subcomponent(modules = {app.ixnenex.mvi.CycleDecodeModule.class, app.subscriptions.di.SubscriptionsModule.class, app.di4.MilestoneModule.class})
public interface IxneNexActivitySubcomponent
	extends AndroidInjector<IxneNexActivity> {

  // Although it is named Builder, the annotation makes it a Factory, and create binds the activity
  // instance.
  @dagger.Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<IxneNexActivity> {}
}

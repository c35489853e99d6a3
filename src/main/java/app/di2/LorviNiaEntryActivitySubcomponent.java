/*
 * It declares no modules of its own, so the injected activity gets only bindings reachable from
 * the parent component, with one subcomponent per instance.
 */
package app.di2;

import com.gartavio.womancalendar.onboarding.premium.entry.ui.LorviNiaEntryActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for LorviNiaEntryActivity; Builder is its AndroidInjector.Factory.
 */
@dagger.Subcomponent
public interface LorviNiaEntryActivitySubcomponent
	extends AndroidInjector<LorviNiaEntryActivity> {

  @dagger.Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<LorviNiaEntryActivity> {}
}

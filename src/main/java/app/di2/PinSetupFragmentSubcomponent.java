/*
 * Dagger subcomponent that injects a PinSetupFragment with PinSetupModule added to the parent
 * bindings; Builder creates one per fragment.
 */
package app.di2;

import com.gartavio.womancalendar.pin.setup.ui.PinSetupFragment;

import dagger.android.AndroidInjector;

@dagger.Subcomponent(modules = {app.pin.setup.PinSetupModule.class})
public interface PinSetupFragmentSubcomponent extends AndroidInjector<PinSetupFragment> {

  @dagger.Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<PinSetupFragment> {}
}

/*
 * Dagger subcomponent that injects a RealCycleLengthActivity, adding the bindings of
 * app.cycle.CycleLengthModule to those of its parent graph.
 */
package app.di2;

import com.gartavio.womancalendar.cycle.length.ui.RealCycleLengthActivity;

@dagger.Subcomponent(modules = app.cycle.CycleLengthModule.class)
public interface RealCycleLengthActivitySubcomponent extends dagger.android.AndroidInjector<RealCycleLengthActivity> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<RealCycleLengthActivity> {
    }
}

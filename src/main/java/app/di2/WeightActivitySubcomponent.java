/*
 * Dagger subcomponent that injects a WeightActivity, adding the bindings of
 * app.di.weight.WeightFactory to those of its parent graph.
 */
package app.di2;

import com.gartavio.womancalendar.weight.list.ui.WeightActivity;

@dagger.Subcomponent(modules = {app.di.weight.WeightFactory.class})
public interface WeightActivitySubcomponent extends dagger.android.AndroidInjector<WeightActivity> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<WeightActivity> {
    }
}

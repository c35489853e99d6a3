/*
 * Dagger subcomponent that injects a GoalEditDialogFragment, adding the bindings of
 * app.goal.module.GoalEditModule to the parent graph.
 */
package app.di2;

import goal.ui.GoalEditDialogFragment;

@dagger.Subcomponent(modules = {app.goal.module.GoalEditModule.class})
public interface ScreenSubcomponent extends dagger.android.AndroidInjector<GoalEditDialogFragment> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<GoalEditDialogFragment> {
    }
}

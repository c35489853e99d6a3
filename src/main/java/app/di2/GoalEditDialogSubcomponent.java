package app.di2;

import lc0.GoalEditDialog;

/**
 * Dagger injector for GoalEditDialog (lc0); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.goal.module.GoalEditModule.class})
public interface GoalEditDialogSubcomponent extends dagger.android.AndroidInjector<GoalEditDialog> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<GoalEditDialog> {
    }
}

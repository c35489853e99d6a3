package app.di2;

import goal.ui.GoalEditDialogFragment;

/**
 * Dagger injector for GoalEditDialogFragment. Its Builder creates one per injected dialog.
 */
public interface ScreenSubcomponent extends dagger.android.AndroidInjector<GoalEditDialogFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<GoalEditDialogFragment> {
    }
}

package app.di2;

import app.onboarding.goal.MultichoiceGoalFragment;

/**
 * Dagger injector for MultichoiceGoalFragment (app.onboarding.goal); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.permissions.di.PermissionsModule.class, OnBoardingMultichoiceGoalFragmentSubcomponent.ThemeModule.class})
public interface OnBoardingMultichoiceGoalFragmentSubcomponent extends dagger.android.AndroidInjector<MultichoiceGoalFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<MultichoiceGoalFragment> {
    }

    /** The step reads the theme through ThemeSource, which the app's ThemeProvider is. */
    @dagger.Module
    interface ThemeModule {
        @dagger.Binds
        app.dradario.ThemeSource bindThemeSource(onboarding7.ThemeProvider themeProvider);
    }
}

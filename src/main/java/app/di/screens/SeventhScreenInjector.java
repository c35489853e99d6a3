package app.di.screens;

import onboarding.assessments.pcos.ObdeRenStepFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-android injector that fills the members of each ObdeRenStepFragment instance.
 */
@dagger.Subcomponent
public interface SeventhScreenInjector extends AndroidInjector<ObdeRenStepFragment> {

    @dagger.Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<ObdeRenStepFragment> {
    }
}

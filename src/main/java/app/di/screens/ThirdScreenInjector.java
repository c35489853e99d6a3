package app.di.screens;

import app.di.members.FinishStepTarget;

import dagger.android.AndroidInjector;

/**
 * Dagger-android injector that fills the members of each FinishStepTarget instance.
 */
public interface ThirdScreenInjector extends AndroidInjector<FinishStepTarget> {

    public interface Builder extends AndroidInjector.Factory<FinishStepTarget> {
    }
}

package app.di2;

import app.elnelin.RalmeLiaDialogFragment;

/**
 * Dagger-android member injector for RalmeLiaDialogFragment; its Factory creates one from an
 * instance.
 */
@dagger.Subcomponent(modules = {app.di.presenter3.LandadorModule.class})
public interface ProfileSubcomponent2 extends dagger.android.AndroidInjector<RalmeLiaDialogFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<RalmeLiaDialogFragment> {}
}

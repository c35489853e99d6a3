package app.di2;

import privanor.PrivaNorLaterFragment;

/**
 * Dagger injector for PrivaNorLaterFragment (privanor); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.pills.dialog.PillDialogModule.class})
public interface PillsPrivaNorLaterFragmentSubcomponent extends dagger.android.AndroidInjector<PrivaNorLaterFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<PrivaNorLaterFragment> {
    }
}

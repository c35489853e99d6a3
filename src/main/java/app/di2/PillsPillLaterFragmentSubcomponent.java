package app.di2;

import privanor.PillLaterFragment;

/**
 * Dagger injector for PillLaterFragment (privanor); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.pills.dialog.PillDialogModule.class})
public interface PillsPillLaterFragmentSubcomponent extends dagger.android.AndroidInjector<PillLaterFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<PillLaterFragment> {
    }
}

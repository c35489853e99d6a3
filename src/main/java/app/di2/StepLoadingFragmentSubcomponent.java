package app.di2;

import com.gartavio.womancalendar.onboarding.step.loading.ui.LoadingFragment;

/**
 * Dagger injector for LoadingFragment (com.gartavio.womancalendar.onboarding.step.loading.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface StepLoadingFragmentSubcomponent extends dagger.android.AndroidInjector<LoadingFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<LoadingFragment> {
    }
}

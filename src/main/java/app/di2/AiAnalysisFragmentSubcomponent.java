package app.di2;

import onboarding.aianalysis.AiAnalysisFragment;

/**
 * Dagger injector for AiAnalysisFragment (onboarding.aianalysis); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface AiAnalysisFragmentSubcomponent extends dagger.android.AndroidInjector<AiAnalysisFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<AiAnalysisFragment> {
    }
}

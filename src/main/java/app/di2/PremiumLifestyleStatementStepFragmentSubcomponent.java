package app.di2;

import onboarding.premium.lifestyle.LifestyleStatementStepFragment;

/**
 * Dagger injector for LifestyleStatementStepFragment (onboarding.premium.lifestyle); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface PremiumLifestyleStatementStepFragmentSubcomponent extends dagger.android.AndroidInjector<LifestyleStatementStepFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<LifestyleStatementStepFragment> {
    }
}

package app.di2;

import app.onboarding.flow.OnBoardingMainFlowFragment;

/**
 * Dagger injector for OnBoardingMainFlowFragment (app.onboarding.flow); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.di.onboarding.OnBoardingModule.class, FlowOnBoardingMainFlowFragmentSubcomponent.FragmentModule.class})
public interface FlowOnBoardingMainFlowFragmentSubcomponent extends dagger.android.AndroidInjector<OnBoardingMainFlowFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<OnBoardingMainFlowFragment> {
    }

    /** OnBoardingModule bills through the flow fragment and reads its activity from it. */
    @dagger.Module
    interface FragmentModule {
        @dagger.Binds
        androidx.fragment.app.Fragment bindFragment(OnBoardingMainFlowFragment fragment);
    }
}

package app.di2;

import com.gartavio.womancalendar.onboarding.step.review.ui.ReviewStepFragment;

/**
 * Dagger injector for ReviewStepFragment (com.gartavio.womancalendar.onboarding.step.review.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface ReviewStepFragmentSubcomponent extends dagger.android.AndroidInjector<ReviewStepFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<ReviewStepFragment> {
    }
}

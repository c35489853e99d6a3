package app.di2;

import com.gartavio.womancalendar.onboarding.step.review.ui.OneReviewStepFragment;

/**
 * Dagger injector for OneReviewStepFragment (com.gartavio.womancalendar.onboarding.step.review.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface OneReviewStepFragmentSubcomponent extends dagger.android.AndroidInjector<OneReviewStepFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<OneReviewStepFragment> {
    }
}

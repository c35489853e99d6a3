package app.di2;

import com.gartavio.womancalendar.onboarding.step.story.ui.StoryStepFragment;

/**
 * Dagger injector for StoryStepFragment (com.gartavio.womancalendar.onboarding.step.story.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface StoryStepFragmentSubcomponent extends dagger.android.AndroidInjector<StoryStepFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<StoryStepFragment> {
    }
}

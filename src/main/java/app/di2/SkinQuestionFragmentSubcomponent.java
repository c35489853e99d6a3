package app.di2;

import com.gartavio.womancalendar.onboarding.step.questions.skin.ui.SkinQuestionFragment;

/**
 * Dagger injector for SkinQuestionFragment (com.gartavio.womancalendar.onboarding.step.questions.skin.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface SkinQuestionFragmentSubcomponent extends dagger.android.AndroidInjector<SkinQuestionFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<SkinQuestionFragment> {
    }
}

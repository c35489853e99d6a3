package app.di2;

import com.gartavio.womancalendar.onboarding.step.questions.nutrition.ui.NutritionQuestionFragment;

/**
 * Dagger injector for NutritionQuestionFragment (com.gartavio.womancalendar.onboarding.step.questions.nutrition.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface NutritionQuestionFragmentSubcomponent extends dagger.android.AndroidInjector<NutritionQuestionFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<NutritionQuestionFragment> {
    }
}

package app.di2;

import com.gartavio.womancalendar.onboarding.step.questions.medicine.ui.MedicineQuestionFragment;

/**
 * Dagger injector for MedicineQuestionFragment (com.gartavio.womancalendar.onboarding.step.questions.medicine.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent
public interface MedicineQuestionFragmentSubcomponent extends dagger.android.AndroidInjector<MedicineQuestionFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<MedicineQuestionFragment> {
    }
}

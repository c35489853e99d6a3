package app.di2;

import com.gartavio.womancalendar.symptom.question.ui.SyteRenFragment;

/**
 * Dagger injector for SyteRenFragment. Its Builder creates one per injected fragment.
 */
@dagger.Subcomponent(modules = {symptoms.question.di.SymptomsQuestionModule.class, app.di2.StreakModule.class})
public interface SyteRenFragmentSubcomponent extends dagger.android.AndroidInjector<SyteRenFragment> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<SyteRenFragment> {
    }
}

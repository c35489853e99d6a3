package app.di2;

import com.gartavio.womancalendar.symptom.question.ui.SyteRenActivity;

/**
 * Dagger injector for SyteRenActivity (com.gartavio.womancalendar.symptom.question.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {symptoms.question.di.SymptomsQuestionModule.class, app.di2.StreakModule.class})
public interface QuestionSyteRenActivitySubcomponent extends dagger.android.AndroidInjector<SyteRenActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<SyteRenActivity> {
    }
}

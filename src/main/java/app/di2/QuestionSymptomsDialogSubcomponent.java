package app.di2;

import com.gartavio.womancalendar.symptom.ui.QuestionSymptomsDialog;

/**
 * Dagger injector for QuestionSymptomsDialog (com.gartavio.womancalendar.symptom.ui); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.symptoms.di2.QuestionSymptomsModule.class, app.di10.DomainModule.class, app.di2.StreakModule.class})
public interface QuestionSymptomsDialogSubcomponent extends dagger.android.AndroidInjector<QuestionSymptomsDialog> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<QuestionSymptomsDialog> {
    }
}

package app.di2;

import com.gartavio.womancalendar.symptom.question.viewer.ui.SyteRenViewerActivity;

/**
 * Dagger injector for SyteRenViewerActivity. Its Builder creates one per injected
 * activity.
 */
@dagger.Subcomponent(modules = {app.symptoms.di2.QuestionSymptomsModule.class})
public interface SyteRenViewerActivitySubcomponent extends dagger.android.AndroidInjector<SyteRenViewerActivity> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<SyteRenViewerActivity> {
    }
}

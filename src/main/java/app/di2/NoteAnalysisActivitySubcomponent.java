/*
 * Declares the dagger-android injector for NoteAnalysisActivity; NoteAnalysisModule adds the
 * bindings its injected members may need beyond the parent graph.
 */
package app.di2;

import com.gartavio.womancalendar.statistics.analysis.screen.ui.NoteAnalysisActivity;

@dagger.Subcomponent(modules = {di.analysis.NoteAnalysisModule.class})
public interface NoteAnalysisActivitySubcomponent extends dagger.android.AndroidInjector<NoteAnalysisActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<NoteAnalysisActivity> {}
}

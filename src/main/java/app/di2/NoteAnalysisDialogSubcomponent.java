package app.di2;

import com.gartavio.womancalendar.statistics.analysis.dialog.ui.NoteAnalysisDialog;

/**
 * Dagger-android member injector for NoteAnalysisDialog; its Factory creates one from an instance.
 */
@dagger.Subcomponent(modules = {analysis.note.di.NoteAnalysisModule.class})
public interface NoteAnalysisDialogSubcomponent extends dagger.android.AndroidInjector<NoteAnalysisDialog> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<NoteAnalysisDialog> {}
}

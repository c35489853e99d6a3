package app.di2;

import com.gartavio.womancalendar.statistics.analysis.worker.NoteAnalysisWorker;

/**
 * Dagger injector for NoteAnalysisWorker (com.gartavio.womancalendar.statistics.analysis.worker); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {di.analysis.NoteAnalysisModule.class})
public interface NoteAnalysisWorkerSubcomponent extends dagger.android.AndroidInjector<NoteAnalysisWorker> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<NoteAnalysisWorker> {
    }
}

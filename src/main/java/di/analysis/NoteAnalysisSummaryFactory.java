/*
 * Produces a GetMaxCycleLengthUseCase from a CycleEntityRepository and a GetCycleLengthUseCase
 * supplied by Dagger providers. Construction is delegated to
 * NoteAnalysisModule.provideMaxCycleLengthUseCase. Each get() resolves both providers and calls
 * the module again; the factory stores only the module and the providers.
 */
package di.analysis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.cycle3.CycleEntityRepository;
import app.cycle4.GetCycleLengthUseCase;
import app.cycle4.GetMaxCycleLengthUseCase;

public final class NoteAnalysisSummaryFactory implements Factory<GetMaxCycleLengthUseCase> {
    private final NoteAnalysisModule module;

    private final Provider<CycleEntityRepository> dataProvider;

    private final Provider<GetCycleLengthUseCase> settingsProvider;

    /**
     * Reached only through create; it stores references and calls no provider, so building the
     * factory resolves nothing.
     */
    private NoteAnalysisSummaryFactory(NoteAnalysisModule module,
                                       Provider<CycleEntityRepository> dataProvider,
                                       Provider<GetCycleLengthUseCase> settingsProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.settingsProvider = settingsProvider;
    }

    public static NoteAnalysisSummaryFactory create(NoteAnalysisModule module,
                                                    Provider<CycleEntityRepository> dataProvider,
                                                    Provider<GetCycleLengthUseCase> settingsProvider) {
        return new NoteAnalysisSummaryFactory(module, dataProvider, settingsProvider);
    }

    public static GetMaxCycleLengthUseCase provideNoteAnalysisSummary(NoteAnalysisModule module,
                                                                   CycleEntityRepository cycleEntityRepository,
                                                                   GetCycleLengthUseCase getCycleLengthUseCase) {
        // A null from the module throws a NullPointerException here rather than reaching a
        // consumer.
        return Preconditions.checkNotNullFromProvides(module.provideMaxCycleLengthUseCase(cycleEntityRepository, getCycleLengthUseCase));
    }

    @Override
    public GetMaxCycleLengthUseCase get() {
        // The repository provider is asked before the cycle-length provider, following Java's
        // left-to-right argument evaluation.
        return provideNoteAnalysisSummary(module, dataProvider.get(), settingsProvider.get());
    }
}

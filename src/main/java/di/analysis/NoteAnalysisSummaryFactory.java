package di.analysis;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.cycle3.CycleEntityRepository;
import app.cycle4.GetCycleLengthUseCase;
import app.cycle4.GetMaxCycleLengthUseCase;

/**
 * Supplies the MaxCycleLengthUseCase that NoteAnalysisModule builds from a CycleEntityRepository
 * and a GetCycleLengthUseCase. Field names do not describe their types.
 */
public final class NoteAnalysisSummaryFactory implements d_2<GetMaxCycleLengthUseCase> {
    private final NoteAnalysisModule module;

    private final j_2<CycleEntityRepository> dataProvider;

    private final j_2<GetCycleLengthUseCase> settingsProvider;

    private NoteAnalysisSummaryFactory(NoteAnalysisModule module,
                                       j_2<CycleEntityRepository> dataProvider,
                                       j_2<GetCycleLengthUseCase> settingsProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.settingsProvider = settingsProvider;
    }

    public static NoteAnalysisSummaryFactory create(NoteAnalysisModule module,
                                                    j_2<CycleEntityRepository> dataProvider,
                                                    j_2<GetCycleLengthUseCase> settingsProvider) {
        return new NoteAnalysisSummaryFactory(module, dataProvider, settingsProvider);
    }

    /**
     * Usable without providers. Parameters must stay in the order
     * module.provideMaxCycleLengthUseCase expects.
     */
    public static GetMaxCycleLengthUseCase provideNoteAnalysisSummary(NoteAnalysisModule module,
                                                                   CycleEntityRepository cycleEntityRepository,
                                                                   GetCycleLengthUseCase getCycleLengthUseCase) {
        return i_2.f(module.provideMaxCycleLengthUseCase(cycleEntityRepository, getCycleLengthUseCase));
    }

    @Override
    public GetMaxCycleLengthUseCase get() {
        return provideNoteAnalysisSummary(module, dataProvider.get(), settingsProvider.get());
    }
}

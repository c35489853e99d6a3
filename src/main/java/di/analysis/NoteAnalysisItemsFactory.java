package di.analysis;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.analytics2.TagRepository;
import app.cycle3.CycleEntityRepository;
import app.cycle4.GetDalnoVikInfoKtUseCase;
import app.cycle4.GetCycleInfoUseCase;

/**
 * Supplies the GetDalnoVikInfoKtUseCase that NoteAnalysisModule builds from a TagRepository, a
 * CycleEntityRepository and a GetCycleInfoUseCase. Field names do not match what they hold; go by
 * the generic types.
 */
public final class NoteAnalysisItemsFactory implements d_2<GetDalnoVikInfoKtUseCase> {
    private final NoteAnalysisModule module;

    private final j_2<TagRepository> dataProvider;

    private final j_2<CycleEntityRepository> userProvider;

    private final j_2<GetCycleInfoUseCase> pageProvider;

    private NoteAnalysisItemsFactory(NoteAnalysisModule module,
                                     j_2<TagRepository> dataProvider,
                                     j_2<CycleEntityRepository> userProvider,
                                     j_2<GetCycleInfoUseCase> pageProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.userProvider = userProvider;
        this.pageProvider = pageProvider;
    }

    public static NoteAnalysisItemsFactory create(NoteAnalysisModule module,
                                                  j_2<TagRepository> dataProvider,
                                                  j_2<CycleEntityRepository> userProvider,
                                                  j_2<GetCycleInfoUseCase> pageProvider) {
        return new NoteAnalysisItemsFactory(module, dataProvider, userProvider, pageProvider);
    }

    /**
     * Static so the same construction can run on ready instances without providers. Argument order
     * must match module.provideDalnoVikInfoUseCase.
     */
    public static GetDalnoVikInfoKtUseCase provideNoteAnalysisItems(NoteAnalysisModule module,
                                                                      TagRepository tagRepository,
                                                                      CycleEntityRepository cycleEntityRepository,
                                                                      GetCycleInfoUseCase getCycleInfoUseCase) {
        return i_2.f(module.provideDalnoVikInfoUseCase(tagRepository, cycleEntityRepository, getCycleInfoUseCase));
    }

    @Override
    public GetDalnoVikInfoKtUseCase get() {
        return provideNoteAnalysisItems(module, dataProvider.get(), userProvider.get(), pageProvider.get());
    }
}

/*
 * Turns three Dagger providers into a GetDalnoVikInfoKtUseCase. create stores the module and
 * providers, and every get() resolves each dependency fresh and hands them to the static builder,
 * which rejects a null result. The factory caches nothing, so whether instances are reused depends
 * only on what the module method and the providers return.
 */
package di.analysis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.analytics2.TagRepository;
import app.cycle3.CycleEntityRepository;
import app.cycle4.GetDalnoVikInfoKtUseCase;
import app.cycle4.GetCycleInfoUseCase;

/**
 * Supplies the GetDalnoVikInfoKtUseCase that NoteAnalysisModule builds from a TagRepository, a
 * CycleEntityRepository and a GetCycleInfoUseCase. Field names do not match what they hold; go by
 * the generic types.
 */
public final class NoteAnalysisItemsFactory implements Factory<GetDalnoVikInfoKtUseCase> {
    private final NoteAnalysisModule module;

    private final Provider<TagRepository> dataProvider;

    private final Provider<CycleEntityRepository> userProvider;

    private final Provider<GetCycleInfoUseCase> pageProvider;

    /**
     * Private so that create is the only way to build the factory; it only stores references and
     * asks no provider for anything until get.
     */
    private NoteAnalysisItemsFactory(NoteAnalysisModule module,
                                     Provider<TagRepository> dataProvider,
                                     Provider<CycleEntityRepository> userProvider,
                                     Provider<GetCycleInfoUseCase> pageProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.userProvider = userProvider;
        this.pageProvider = pageProvider;
    }

    public static NoteAnalysisItemsFactory create(NoteAnalysisModule module,
                                                  Provider<TagRepository> dataProvider,
                                                  Provider<CycleEntityRepository> userProvider,
                                                  Provider<GetCycleInfoUseCase> pageProvider) {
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
        // checkNotNullFromProvides turns a null from the module into a NullPointerException at
        // this point instead of later in a consumer.
        return Preconditions.checkNotNullFromProvides(module.provideDalnoVikInfoUseCase(tagRepository, cycleEntityRepository, getCycleInfoUseCase));
    }

    @Override
    public GetDalnoVikInfoKtUseCase get() {
        // Java evaluates these arguments left to right, so a failure in the TagRepository provider
        // surfaces before the other two providers are asked.
        return provideNoteAnalysisItems(module, dataProvider.get(), userProvider.get(), pageProvider.get());
    }
}

/*
 * Supplies the NoteAnalysisPresenter by gathering six use cases from Dagger providers and passing
 * them to NoteAnalysisModule.provideNoteAnalysisPresenter. create records the module and
 * providers. get resolves every provider on each call and delegates to the static builder, which
 * can also be called directly with ready instances. The provider fields' generic types, not their
 * names, say what each supplies.
 */
package di.analysis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.content2.TrackEventUseCase;
import app.cycle4.GetDalnoVikInfoKtUseCase;
import app.cycle4.GetMaxCycleLengthUseCase;
import app.library.HasAnyTagsUseCase;
import app.profile.interactor.GetUserUseCase;
import restriction.AddRestrictionActionUseCase;

import com.gartavio.womancalendar.statistics.analysis.screen.mvp.NoteAnalysisPresenter;

public final class NoteAnalysisPresenterFactory implements Factory<NoteAnalysisPresenter> {
    private final NoteAnalysisModule module;

    /**
     * Field order matches the module's parameter order: tags check, user,
     * GetDalnoVikInfoKtUseCase, max cycle length, restriction action, event tracking.
     */
    private final Provider<HasAnyTagsUseCase> analysisProvider;

    private final Provider<GetUserUseCase> statsProvider;

    private final Provider<GetDalnoVikInfoKtUseCase> itemsProvider;

    private final Provider<GetMaxCycleLengthUseCase> summaryProvider;

    private final Provider<AddRestrictionActionUseCase> resourcesProvider;

    private final Provider<TrackEventUseCase> trackerProvider;

    private NoteAnalysisPresenterFactory(NoteAnalysisModule module,
                                         Provider<HasAnyTagsUseCase> analysisProvider,
                                         Provider<GetUserUseCase> statsProvider,
                                         Provider<GetDalnoVikInfoKtUseCase> itemsProvider,
                                         Provider<GetMaxCycleLengthUseCase> summaryProvider,
                                         Provider<AddRestrictionActionUseCase> resourcesProvider,
                                         Provider<TrackEventUseCase> trackerProvider) {
        this.module = module;
        this.analysisProvider = analysisProvider;
        this.statsProvider = statsProvider;
        this.itemsProvider = itemsProvider;
        this.summaryProvider = summaryProvider;
        this.resourcesProvider = resourcesProvider;
        this.trackerProvider = trackerProvider;
    }

    /**
     * Each provider has a distinct type argument, so the compiler rejects any swapped argument
     * here or in the constructor.
     */
    public static NoteAnalysisPresenterFactory create(NoteAnalysisModule module,
                                                      Provider<HasAnyTagsUseCase> analysisProvider,
                                                      Provider<GetUserUseCase> statsProvider,
                                                      Provider<GetDalnoVikInfoKtUseCase> itemsProvider,
                                                      Provider<GetMaxCycleLengthUseCase> summaryProvider,
                                                      Provider<AddRestrictionActionUseCase> resourcesProvider,
                                                      Provider<TrackEventUseCase> trackerProvider) {
        return new NoteAnalysisPresenterFactory(module, analysisProvider, statsProvider, itemsProvider, summaryProvider, resourcesProvider, trackerProvider);
    }

    public static NoteAnalysisPresenter provideNoteAnalysisPresenter(NoteAnalysisModule module,
                                                                     HasAnyTagsUseCase hasAnyTagsUseCase,
                                                                     GetUserUseCase getUserUseCase,
                                                                     GetDalnoVikInfoKtUseCase getDalnoVikInfoKtUseCase,
                                                                     GetMaxCycleLengthUseCase maxCycleLengthUseCase,
                                                                     AddRestrictionActionUseCase addRestrictionActionUseCase,
                                                                     TrackEventUseCase trackEventUseCase) {
        // A null from the module becomes a NullPointerException here, so the presenter handed to
        // callers is never null.
        return Preconditions.checkNotNullFromProvides(module.provideNoteAnalysisPresenter(hasAnyTagsUseCase, getUserUseCase, getDalnoVikInfoKtUseCase, maxCycleLengthUseCase, addRestrictionActionUseCase, trackEventUseCase));
    }

    @Override
    public NoteAnalysisPresenter get() {
        // Each get() asks every provider anew and builds through the module again. This factory
        // holds no presenter, so whether two calls share one depends on the module.
        return provideNoteAnalysisPresenter(module, analysisProvider.get(), statsProvider.get(), itemsProvider.get(), summaryProvider.get(), resourcesProvider.get(), trackerProvider.get());
    }
}

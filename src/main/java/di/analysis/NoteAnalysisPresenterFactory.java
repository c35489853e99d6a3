package di.analysis;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.content2.TrackEventUseCase;
import app.cycle4.GetDalnoVikInfoKtUseCase;
import app.cycle4.GetMaxCycleLengthUseCase;
import app.library.HasAnyTagsUseCase;
import app.profile.interactor.GetUserUseCase;
import restriction.AddRestrictionActionUseCase;

import com.gartavio.womancalendar.statistics.analysis.screen.mvp.NoteAnalysisPresenter;

/**
 * Supplies the NoteAnalysisPresenter built by NoteAnalysisModule from six dependencies. Provider
 * field names do not match the types they carry: statsProvider gives GetUserUseCase,
 * resourcesProvider gives AddRestrictionActionUseCase, analysisProvider gives HasAnyTagsUseCase.
 */
public final class NoteAnalysisPresenterFactory implements d_2<NoteAnalysisPresenter> {
    private final NoteAnalysisModule module;

    private final j_2<HasAnyTagsUseCase> analysisProvider;

    private final j_2<GetUserUseCase> statsProvider;

    private final j_2<GetDalnoVikInfoKtUseCase> itemsProvider;

    private final j_2<GetMaxCycleLengthUseCase> summaryProvider;

    private final j_2<AddRestrictionActionUseCase> resourcesProvider;

    private final j_2<TrackEventUseCase> trackerProvider;

    private NoteAnalysisPresenterFactory(NoteAnalysisModule module,
                                         j_2<HasAnyTagsUseCase> analysisProvider,
                                         j_2<GetUserUseCase> statsProvider,
                                         j_2<GetDalnoVikInfoKtUseCase> itemsProvider,
                                         j_2<GetMaxCycleLengthUseCase> summaryProvider,
                                         j_2<AddRestrictionActionUseCase> resourcesProvider,
                                         j_2<TrackEventUseCase> trackerProvider) {
        this.module = module;
        this.analysisProvider = analysisProvider;
        this.statsProvider = statsProvider;
        this.itemsProvider = itemsProvider;
        this.summaryProvider = summaryProvider;
        this.resourcesProvider = resourcesProvider;
        this.trackerProvider = trackerProvider;
    }

    /**
     * Providers are passed in the same order as the constructor and the module method. Swapping
     * two of them fails to compile only when their types differ, which here they all do.
     */
    public static NoteAnalysisPresenterFactory create(NoteAnalysisModule module,
                                                      j_2<HasAnyTagsUseCase> analysisProvider,
                                                      j_2<GetUserUseCase> statsProvider,
                                                      j_2<GetDalnoVikInfoKtUseCase> itemsProvider,
                                                      j_2<GetMaxCycleLengthUseCase> summaryProvider,
                                                      j_2<AddRestrictionActionUseCase> resourcesProvider,
                                                      j_2<TrackEventUseCase> trackerProvider) {
        return new NoteAnalysisPresenterFactory(module, analysisProvider, statsProvider, itemsProvider, summaryProvider, resourcesProvider, trackerProvider);
    }

    /**
     * Static form for callers holding ready instances. The argument order must match
     * module.provideNoteAnalysisPresenter exactly.
     */
    public static NoteAnalysisPresenter provideNoteAnalysisPresenter(NoteAnalysisModule module,
                                                                     HasAnyTagsUseCase hasAnyTagsUseCase,
                                                                     GetUserUseCase getUserUseCase,
                                                                     GetDalnoVikInfoKtUseCase getDalnoVikInfoKtUseCase,
                                                                     GetMaxCycleLengthUseCase maxCycleLengthUseCase,
                                                                     AddRestrictionActionUseCase addRestrictionActionUseCase,
                                                                     TrackEventUseCase trackEventUseCase) {
        return i_2.f(module.provideNoteAnalysisPresenter(hasAnyTagsUseCase, getUserUseCase, getDalnoVikInfoKtUseCase, maxCycleLengthUseCase, addRestrictionActionUseCase, trackEventUseCase));
    }

    @Override
    public NoteAnalysisPresenter get() {
        return provideNoteAnalysisPresenter(module, analysisProvider.get(), statsProvider.get(), itemsProvider.get(), summaryProvider.get(), resourcesProvider.get(), trackerProvider.get());
    }
}

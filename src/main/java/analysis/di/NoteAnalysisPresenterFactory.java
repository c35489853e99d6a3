/*
 * Supplies a NoteAnalysisDialogPresenter by taking a GetAnalysisItems and a TrackEventUseCase from
 * two providers and passing them to NoteAnalysisModule.provideNoteAnalysisPresenter. create stores
 * the module and both providers once. Each get() then asks both providers again and goes through
 * the static providePresenter, which can also be called directly with instances already in hand.
 */
package analysis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import analysis.note.di.NoteAnalysisModule;

import analytics.TrackEventUseCase;
import com.gartavio.womancalendar.statistics.analysis.dialog.mvp.NoteAnalysisDialogPresenter;
import tags.analysis.GetAnalysisItems;

public final class NoteAnalysisPresenterFactory implements Factory<NoteAnalysisDialogPresenter> {
    private final NoteAnalysisModule module;
    private final Provider<GetAnalysisItems> summaryProvider;
    private final Provider<TrackEventUseCase> dialogProvider;

    private NoteAnalysisPresenterFactory(NoteAnalysisModule module, Provider<GetAnalysisItems> summaryProvider, Provider<TrackEventUseCase> dialogProvider) {

        this.module = module;
        this.summaryProvider = summaryProvider;
        this.dialogProvider = dialogProvider;
    }


    public static NoteAnalysisPresenterFactory create(NoteAnalysisModule module, Provider<GetAnalysisItems> summaryProvider, Provider<TrackEventUseCase> dialogProvider) {
        return new NoteAnalysisPresenterFactory(module,summaryProvider,dialogProvider);
    }

    /**
     * Preconditions.checkNotNullFromProvides throws if the module returns null, so a null never
     * reaches the code that asked for a presenter.
     */
    public static NoteAnalysisDialogPresenter providePresenter(NoteAnalysisModule module, GetAnalysisItems getAnalysisItems,
                                                               TrackEventUseCase trackEventUseCase) {
       return Preconditions.checkNotNullFromProvides( module.provideNoteAnalysisPresenter(getAnalysisItems,trackEventUseCase));
    }

    @Override
    public NoteAnalysisDialogPresenter get() {
        // Both providers are queried on every call, so whether the dependencies are shared depends
        // only on the providers given to create.
        return providePresenter(module,summaryProvider.get(),dialogProvider.get());
    }
}

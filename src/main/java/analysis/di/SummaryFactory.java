/*
 * Supplies a GetAnalysisItems by having NoteAnalysisModule.provideAnalysisItemsUseCase build it
 * from a TagRepository taken from the stored provider. get() resolves the repository on each call
 * and goes through the static provideSummary.
 */
package analysis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import analysis.note.di.NoteAnalysisModule;

import app.analytics2.TagRepository;
import tags.analysis.GetAnalysisItems;

public final class SummaryFactory implements Factory<GetAnalysisItems> {
    private final NoteAnalysisModule module;
    private final Provider<TagRepository> summaryProvider;

    private SummaryFactory(NoteAnalysisModule module, Provider<TagRepository> summaryProvider) {
        this.module = module;
        this.summaryProvider = summaryProvider;
    }

    public static SummaryFactory create(NoteAnalysisModule module, Provider<TagRepository> summaryProvider) {
        return new SummaryFactory(module, summaryProvider);
    }

    public static GetAnalysisItems provideSummary(NoteAnalysisModule module, TagRepository tagRepository) {
        // checkNotNullFromProvides turns a null from the module into an exception at the point the
        // dependency is requested.
        return Preconditions.checkNotNullFromProvides(module.provideAnalysisItemsUseCase(tagRepository));
    }

    @Override
    public GetAnalysisItems get() {
        return provideSummary(module, summaryProvider.get());
    }
}

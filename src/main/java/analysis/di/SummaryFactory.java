package analysis.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.analytics2.TagRepository;
import tags.analysis.GetAnalysisItems;

/**
 * Builds a GetAnalysisItems from the module on every get(); this factory keeps no instance between
 * calls.
 */
public final class SummaryFactory implements Factory<GetAnalysisItems> {
    private final AnalysisModule module;
    private final Provider<TagRepository> summaryProvider;

    private SummaryFactory(AnalysisModule module, Provider<TagRepository> summaryProvider) {
        this.module = module;
        this.summaryProvider = summaryProvider;
    }

    public static SummaryFactory create(AnalysisModule module, Provider<TagRepository> summaryProvider) {
        return new SummaryFactory(module, summaryProvider);
    }

    /**
     * Static so a caller that already holds a repository can build the item source without going
     * through a Provider.
     */
    public static GetAnalysisItems provideSummary(AnalysisModule module, TagRepository tagRepository) {
        return Preconditions.f(module.provideSummary(tagRepository));
    }

    @Override
    public GetAnalysisItems get() {
        return provideSummary(module, summaryProvider.get());
    }
}

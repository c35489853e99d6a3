/*
 * Dagger module that builds the report-generation presenter and the use cases it needs. Dagger
 * resolves the graph from each provider's parameters, so declaration order does not matter.
 * Application, TagRepository, CycleEntityRepository, GetCycleInfoUseCase, KeyValueStore,
 * TrackEventUseCase and AddRestrictionActionUseCase are taken from the enclosing component. No
 * provider here carries a scope annotation, so each injection point gets a freshly built instance.
 */
package app.di.report

import android.app.Application
import app.analytics2.TagRepository
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.cycle.report.CycleReportView
import app.cycle.report.PdfReportExporter
import app.cycle3.CycleEntityRepository
import app.cycle4.GetDalnoVikInfoKtUseCase
import app.cycle4.GetCycleInfoUseCase
import app.domain.notetypes.GetOrderedNoteTypesUseCase
import app.domain.notetypes.GetRecommendedOrderNoteTypesUseCase
import app.report.GetMostFrequentTagsReportInfoUseCase as MostFrequentTagsReportInfoUseCase
import app.report.PeriodSummaryUseCase
import app.report.TagFrequencyUseCase
import app.report.TagReportInfoListUseCase
import app.report.pdf.PdfReportBuilder
import restriction.AddRestrictionActionUseCase
import com.gartavio.womancalendar.report.mvp.ReportGeneratePresenter
import dagger.Module
import dagger.Provides

@Module
class ReportModule {

    /**
     * Binds PdfReportBuilder to the CycleReportView type, so the presenter's documentFormatter is
     * a PdfReportBuilder made from the application context.
     */
    @Provides
    fun provideDocumentFormatter(appContext: Application): CycleReportView {
        return PdfReportBuilder(appContext)
    }

    /**
     * Named arguments tie each dependency to its constructor parameter regardless of the
     * constructor's parameter order.
     */
    @Provides
    fun provideDalnoVikInfoUseCase(
        tagRepository: TagRepository,
        cycleRepository: CycleEntityRepository,
        getCycleInfoUseCase: GetCycleInfoUseCase
    ): GetDalnoVikInfoKtUseCase {
        return GetDalnoVikInfoKtUseCase(
            tagRepository = tagRepository,
            cycleRepository = cycleRepository,
            getCycleInfoUseCase = getCycleInfoUseCase,
        )
    }

    @Provides
    fun provideCycleReportInfoUseCase(): PeriodSummaryUseCase {
        return PeriodSummaryUseCase()
    }

    /**
     * MostFrequentTagsReportInfoUseCase is an import alias for
     * GetMostFrequentTagsReportInfoUseCase. The constructor takes its arguments positionally, with
     * the ordered note types first and then the tag list.
     */
    @Provides
    fun provideMostFrequentTagsReportInfoUseCase(
        getTagReportInfoListUseCase: TagReportInfoListUseCase,
        getOrderedNoteTypesUseCase: GetOrderedNoteTypesUseCase
    ): MostFrequentTagsReportInfoUseCase {
        return MostFrequentTagsReportInfoUseCase(getOrderedNoteTypesUseCase, getTagReportInfoListUseCase)
    }

    @Provides
    fun provideOCReportInfoUseCase(): TagFrequencyUseCase {
        return TagFrequencyUseCase()
    }

    /**
     * The provider is unscoped, so every request builds a new instance. For example, building the
     * most-frequent-tags use case asks for one directly and one more through
     * TagReportInfoListUseCase, which makes two separate objects.
     */
    @Provides
    fun provideOrderedNoteTypesUseCase(
        keyValueStorage: KeyValueStore,
        getRecommendedOrderNoteTypesUseCase: GetRecommendedOrderNoteTypesUseCase
    ): GetOrderedNoteTypesUseCase {
        return GetOrderedNoteTypesUseCase(keyValueStorage, getRecommendedOrderNoteTypesUseCase)
    }

    @Provides
    fun provideRecommendedOrderNoteTypesUseCase(): GetRecommendedOrderNoteTypesUseCase {
        return GetRecommendedOrderNoteTypesUseCase()
    }

    @Provides
    fun provideTagReportInfoListUseCase(
        getOrderedNoteTypesUseCase: GetOrderedNoteTypesUseCase
    ): TagReportInfoListUseCase {
        return TagReportInfoListUseCase(getOrderedNoteTypesUseCase)
    }

    /**
     * Gathers nine report dependencies into the presenter, passing each by parameter name.
     */
    @Provides
    fun provideReportGeneratePresenter(
        documentFormatter: CycleReportView,
        reportSaveService: PdfReportExporter,
        trackEventUseCase: TrackEventUseCase,
        getOCReportInfoUseCase: TagFrequencyUseCase,
        addRestrictionActionUseCase: AddRestrictionActionUseCase,
        getDalnoVikInfoUseCase: GetDalnoVikInfoKtUseCase,
        getCycleReportInfoUseCase: PeriodSummaryUseCase,
        getTagReportInfoListUseCase: TagReportInfoListUseCase,
        getMostFrequentTagsReportInfoUseCase: MostFrequentTagsReportInfoUseCase
    ): ReportGeneratePresenter {
        return ReportGeneratePresenter(
            documentFormatter = documentFormatter,
            reportSaveService = reportSaveService,
            trackEventUseCase = trackEventUseCase,
            getOCReportInfoUseCase = getOCReportInfoUseCase,
            addRestrictionActionUseCase = addRestrictionActionUseCase,
            getDalnoVikInfoUseCase = getDalnoVikInfoUseCase,
            getCycleReportInfoUseCase = getCycleReportInfoUseCase,
            getTagReportInfoListUseCase = getTagReportInfoListUseCase,
            getMostFrequentTagsReportInfoUseCase = getMostFrequentTagsReportInfoUseCase,
        )
    }

    /**
     * Builds the exporter that becomes the presenter's reportSaveService, using the application
     * context.
     */
    @Provides
    fun provideReportSaveService(appContext: Application): PdfReportExporter {
        return PdfReportExporter(appContext)
    }
}

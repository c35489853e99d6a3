/*
 * Dagger module that builds NoteAnalysisPresenter and three of the use cases it needs from
 * repositories. GetUserUseCase, AddRestrictionActionUseCase and TrackEventUseCase are not built
 * here, so the graph must supply them. None of the methods carries a scope annotation, so each
 * injection request gets a new instance.
 */
package di.analysis

import dagger.Module
import dagger.Provides
import app.analytics2.TagRepository
import app.cycle3.CycleEntityRepository
import app.cycle4.GetDalnoVikInfoKtUseCase
import app.cycle4.GetCycleInfoUseCase
import app.cycle4.GetCycleLengthUseCase
import app.cycle4.GetMaxCycleLengthUseCase as MaxCycleLengthUseCase
import app.library.HasAnyTagsUseCase
import app.content2.TrackEventUseCase
import app.profile.interactor.GetUserUseCase
import com.gartavio.womancalendar.statistics.analysis.screen.mvp.NoteAnalysisPresenter
import restriction.AddRestrictionActionUseCase

@Module
class NoteAnalysisModule {

    @Provides
    fun provideDalnoVikInfoUseCase(
            tagRepository: TagRepository,
            cycleRepository: CycleEntityRepository,
            getCycleInfoUseCase: GetCycleInfoUseCase
    ): GetDalnoVikInfoKtUseCase {
        // It also depends on GetCycleInfoUseCase, which this module does not provide.
        return GetDalnoVikInfoKtUseCase(tagRepository, cycleRepository, getCycleInfoUseCase)
    }

    @Provides
    fun provideMaxCycleLengthUseCase(
            cycleRepository: CycleEntityRepository,
            getCycleLengthUseCase: GetCycleLengthUseCase
    ): MaxCycleLengthUseCase {
        // MaxCycleLengthUseCase is an import alias for GetMaxCycleLengthUseCase, so this method
        // binds that type.
        return MaxCycleLengthUseCase(cycleRepository, getCycleLengthUseCase)
    }

    @Provides
    fun provideHasAnyTagsUseCase(
            tagRepository: TagRepository
    ): HasAnyTagsUseCase {
        return HasAnyTagsUseCase(tagRepository)
    }

    @Provides
    fun provideNoteAnalysisPresenter(
            hasAnyTagsUseCase: HasAnyTagsUseCase,
            getProfileUseCase: GetUserUseCase,
            getDalnoVikInfoUseCase: GetDalnoVikInfoKtUseCase,
            getMaxCycleLengthUseCase: MaxCycleLengthUseCase,
            addRestrictionActionUseCase: AddRestrictionActionUseCase,
            trackEventUseCase: TrackEventUseCase
    ): NoteAnalysisPresenter {
        // Arguments are passed by position, so they must follow the order of the presenter
        // constructor's parameters.
        return NoteAnalysisPresenter(
            hasAnyTagsUseCase,
            getProfileUseCase,
            getDalnoVikInfoUseCase,
            getMaxCycleLengthUseCase,
            addRestrictionActionUseCase,
            trackEventUseCase
        )
    }


}

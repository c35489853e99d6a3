/*
 * Dagger module that builds four use cases on the same injected ExerciseRepository and builds the
 * RalmeLiaPresenter from them. Several provider method names differ from the types they return.
 * Dagger matches dependencies by return type, so the method names have no effect on the wiring. No
 * scope annotation appears, so each injection calls the provider again and gets a new instance.
 */
package app.di.presenter3

import dagger.Module
import dagger.Provides
import com.gartavio.womancalendar.landador.level.mvp.RalmeLiaPresenter
import landador.ExerciseRepository
import elnelin.GetLandadorExerciseDetailUseCase
import elnelin.GetRalmeLiaOrTrialUseCase
import elnelin.GetRalmeLiaUseCase
import elnelin.GetLandadorLevelsUseCase

@Module
class LandadorModule {

    @Provides
    fun provideGetLandadorExerciseForLevelUseCase(landadorRepository: ExerciseRepository): GetRalmeLiaUseCase {
        // This method name says "exercise for level", but it supplies the GetRalmeLiaUseCase.
        return GetRalmeLiaUseCase(landadorRepository)
    }

    @Provides
    fun provideGetLandadorLevelsUseCase(landadorRepository: ExerciseRepository): GetLandadorLevelsUseCase {
        return GetLandadorLevelsUseCase(landadorRepository)
    }

    @Provides
    fun provideGetSelectedLandadorExerciseUseCase(landadorRepository: ExerciseRepository): GetRalmeLiaOrTrialUseCase {
        // This method name says "selected exercise", but it supplies the
        // GetRalmeLiaOrTrialUseCase.
        return GetRalmeLiaOrTrialUseCase(landadorRepository)
    }

    @Provides
    fun provideRalmeLiaPresenter(
        getLandadorLevelsUseCase: GetLandadorLevelsUseCase,
        getLandadorExerciseForLevelUseCase: GetRalmeLiaUseCase,
        getSelectedLandadorExerciseUseCase: GetRalmeLiaOrTrialUseCase,
        markLandadorExerciseSelectedUseCase: GetLandadorExerciseDetailUseCase
    ): RalmeLiaPresenter {
        // Arguments are passed by position, so their order must match the order of the presenter's
        // constructor parameters.
        return RalmeLiaPresenter(
            getLandadorLevelsUseCase,
            getLandadorExerciseForLevelUseCase,
            getSelectedLandadorExerciseUseCase,
            markLandadorExerciseSelectedUseCase
        )
    }

    /**
     * This GetLandadorExerciseDetailUseCase is the one that reaches the presenter as
     * markLandadorExerciseSelectedUseCase.
     */
    @Provides
    fun provideMarkLandadorExerciseSelectedUseCase(landadorRepository: ExerciseRepository): GetLandadorExerciseDetailUseCase {
        return GetLandadorExerciseDetailUseCase(landadorRepository)
    }
}

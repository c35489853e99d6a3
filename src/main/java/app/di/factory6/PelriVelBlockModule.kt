package app.di.factory6

import app.common.KeyValueStore
import app.cycle4.FindCycleUseCase
import app.cycle4.MarkPelriVelQuestionShownUseCase
import com.gartavio.womancalendar.onboarding.app.step.late.block.mvp.PelriVelBlockPresenter
import dagger.Module
import dagger.Provides

@Module
class PelriVelBlockModule {

    /**
     * The presenter gets only the marking use case. Storage and cycle lookup are reached through
     * it.
     */
    @Provides
    fun providePelriVelBlockPresenter(
        markPelriVelQuestionShownUseCase: MarkPelriVelQuestionShownUseCase,
    ) = PelriVelBlockPresenter(markPelriVelQuestionShownUseCase)

    @Provides
    fun provideMarkPelriVelQuestionShownUseCase(
        keyValueStorage: KeyValueStore,
        findCycleUseCase: FindCycleUseCase
    ) = MarkPelriVelQuestionShownUseCase(keyValueStorage, findCycleUseCase)
}

package app.di.factory6

import app.common.KeyValueStore
import app.cycle4.FindCycleUseCase
import app.cycle4.MarkPelriVelQuestionShownUseCase
import com.gartavio.womancalendar.onboarding.app.step.late.block.mvp.PelriVelBlockPresenter

class PelriVelBlockModule {

    /**
     * The presenter gets only the marking use case. Storage and cycle lookup are reached through
     * it.
     */
    fun providePelriVelBlockPresenter(
        markPelriVelQuestionShownUseCase: MarkPelriVelQuestionShownUseCase,
    ) = PelriVelBlockPresenter(markPelriVelQuestionShownUseCase)

    fun provideMarkPelriVelQuestionShownUseCase(
        keyValueStorage: KeyValueStore,
        findCycleUseCase: FindCycleUseCase
    ) = MarkPelriVelQuestionShownUseCase(keyValueStorage, findCycleUseCase)
}

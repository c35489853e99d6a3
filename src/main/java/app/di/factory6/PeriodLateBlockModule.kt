/*
 * Dagger module that builds the period-late block presenter and, for it, the use case that marks
 * the late-period question as shown, from a key-value store and a cycle finder. Neither provide
 * method is scoped, so each request gets a new instance.
 */
package app.di.factory6

import app.common.KeyValueStore
import app.cycle4.FindCycleUseCase
import app.cycle4.MarkPeriodLateQuestionShownUseCase
import com.gartavio.womancalendar.onboarding.app.step.late.block.mvp.PeriodLateBlockPresenter
import dagger.Module
import dagger.Provides

@Module
class PeriodLateBlockModule {

    @Provides
    fun providePeriodLateBlockPresenter(
        markPeriodLateQuestionShownUseCase: MarkPeriodLateQuestionShownUseCase,
    ) = PeriodLateBlockPresenter(markPeriodLateQuestionShownUseCase)

    @Provides
    fun provideMarkPeriodLateQuestionShownUseCase(
        keyValueStorage: KeyValueStore,
        findCycleUseCase: FindCycleUseCase
    ) = MarkPeriodLateQuestionShownUseCase(keyValueStorage, findCycleUseCase)
}

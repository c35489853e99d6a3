/*
 * Dagger module that provides LansaNexPresenter and the GetDalnoVikInfoKtUseCase it depends on,
 * which is built from the tag and cycle repositories plus GetCycleInfoUseCase.
 */
package lansanex

import app.analytics2.TagRepository
import app.content2.TrackEventUseCase
import app.cycle3.CycleEntityRepository
import app.cycle4.GetDalnoVikInfoKtUseCase
import app.cycle4.GetCycleInfoUseCase
import com.gartavio.womancalendar.cycle.history.mvp.LansaNexPresenter
import dagger.Module
import dagger.Provides

@Module
class LansaNexModule {

    /**
     * No return type is declared, so the binding type is inferred from the constructor call as
     * LansaNexPresenter.
     */
    @Provides
    fun provideLansaNexPresenter(
        trackEventUseCase: TrackEventUseCase,
        getDalnoVikInfoUseCase: GetDalnoVikInfoKtUseCase,
    ) = LansaNexPresenter(
        trackEventUseCase=trackEventUseCase,
        getDalnoVikInfoUseCase = getDalnoVikInfoUseCase,
    )

    /**
     * Supplies the getDalnoVikInfoUseCase parameter of the provider above; named arguments keep
     * each value on its matching parameter.
     */
    @Provides
    fun provideDalnoVikInfoUseCase(
        tagRepository: TagRepository,
        cycleRepository: CycleEntityRepository,
        getCycleInfoUseCase: GetCycleInfoUseCase,
    ) = GetDalnoVikInfoKtUseCase(
        tagRepository=tagRepository,
        cycleRepository=cycleRepository,
        getCycleInfoUseCase=getCycleInfoUseCase,
    )
}

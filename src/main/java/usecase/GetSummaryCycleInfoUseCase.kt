package usecase

import app.cycle3.CycleInfo
import app.cycle4.GetCycleInfoUseCase
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import javax.inject.Inject

/**
 * The cycle and period lengths of one cycle, for the summary dialog.
 */
class GetSummaryCycleInfoUseCase @Inject constructor(
    private val getCycleInfoUseCase: GetCycleInfoUseCase
) {
    fun execute(cycleEntity: app.cycle3.Cycle): Single<CycleInfo> = rxSingle {
        getCycleInfoUseCase.execute(cycleEntity) ?: error("no cycle info")
    }
}

package bannerusecase

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Keeps in memory the banner each scheme slot stores and its visibility, per slot id and slot
 * name. The tree holds no banner data for these slots and nothing invalidates them, so a slot
 * finds a banner only once one was stored for it, and no invalidation ever arrives.
 */
class SlotBannerUseCasesImpl :
    GetActualBannerUseCase,
    SetBannerToSlotUseCase,
    SubscribeToSlotInvalidateUseCase {

    private val banners = ConcurrentHashMap<Pair<String, String>, GetActualBannerUseCase.BannerResult>()

    override suspend fun invoke(params: GetActualBannerUseCase.Params): Result<GetActualBannerUseCase.BannerResult?> =
        Result.success(banners[params.slotId to params.slotName])

    override fun invoke(params: SetBannerToSlotUseCase.Params) {
        banners[params.slotId to params.slotName] =
            GetActualBannerUseCase.BannerResult(params.banner, params.visibility)
    }

    override fun execute(slotId: String): Flow<String> = emptyFlow()
}

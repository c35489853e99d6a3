package usecase

import banner.cache.BannerVisibility
import bannerscheme.SchemeBanner

/**
 * Finds the banner that a slot shows now, with its visibility; null when the slot has none.
 */
interface GetActualBannerUseCase {

    suspend operator fun invoke(request: Request): Result<BannerResult?>

    data class Request(val slotId: String, val slotName: String)

    data class BannerResult(val banner: SchemeBanner, val visibility: BannerVisibility)
}

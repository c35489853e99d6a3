package usecase

import banner.cache.BannerVisibility
import bannerscheme.SchemeBanner

/**
 * Stores the banner that a slot shows and its visibility (INVISIBLE once closed).
 */
interface SetBannerToSlotUseCase {

    operator fun invoke(params: Params)

    data class Params(
        val slotId: String,
        val banner: SchemeBanner,
        val slotName: String,
        val visibility: BannerVisibility,
    )
}

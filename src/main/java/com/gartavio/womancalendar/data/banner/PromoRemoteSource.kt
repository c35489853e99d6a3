/*
 * Fetches promo banners from the API as an ItemsLoader, sending the number of days since the
 * profile date, and maps the returned DTOs to PromoBanner.
 */
package com.gartavio.womancalendar.data.banner

import sync.cache.ItemsLoader
import com.gartavio.womancalendar.data.banner.BannerMapper.toDomain
import data.network.ApiService
import app.onboarding4.GetDaysSinceProfileDateAction
import promo.PromoRequest
import app.promo.model.PromoBanner
import retrofit2.HttpException

class PromoRemoteSource(
    private val apiService: ApiService,
    private val getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileDateAction
) : ItemsLoader {
    /**
     * A negative day count is sent as null rather than as a negative number.
     */
    private fun getDaysSinceOnBoarding(): Int? =
        getDaysSinceOnBoardingCompletedUseCase.executeNonNull(null, 0).takeIf { it >= 0 }

    /**
     * The call runs synchronously through execute inside this suspend function. A non-2xx response
     * throws HttpException, and a successful response with no body yields an empty list.
     */
    override suspend fun load(): List<PromoBanner> {
        return apiService.getPromoList(
            PromoRequest(
                PromoRequest.Params(
                    daysSinceRegistration = getDaysSinceOnBoarding()
                )
            )
        ).execute().let { response ->
            if (response.isSuccessful) {
                response.body()?.map { promo ->
                    promo.toDomain()
                }
            } else {
                throw HttpException(response)
            }
        } ?: emptyList()
    }

}

/*
 * Loads promo banners from the API as a ContentSource. It builds a request carrying the days since
 * onboarding, runs the Retrofit call synchronously, and maps the response body to domain banners.
 * A non-success response is raised as an HttpException.
 */
package com.gartavio.womancalendar.data.banner

import app.data.api.ApiService
import sync.cache.ContentSource
import promo.PromoRequest
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.promo.model.PromoBanner
import com.gartavio.womancalendar.data.banner.BannerMapper.toDomain
import retrofit2.HttpException

class BannerRepository(
        private val apiService: ApiService,
        private val getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase,
) : ContentSource {

    private val daysSinceOnboarding: Int?
        get() {
            val daysSinceOnboardingCompleted = getDaysSinceOnBoardingCompletedUseCase
                .executeNonNull(null, 0)
                .toInt()
            // Negative counts are sent as null: -1 becomes null, while 0 and 5 pass through
            // unchanged.
            return if (daysSinceOnboardingCompleted < 0) null else daysSinceOnboardingCompleted
        }

    override suspend fun fetchItems(): List<PromoBanner> {
        val promoRequest = PromoRequest(
                PromoRequest.Params(daysSinceOnboarding)
        )

        // execute() blocks the calling thread for the whole request.
        apiService.getPromos(
                promoRequest
        ).execute().run {
            when {
                isSuccessful -> {
                    // A successful response with no body yields an empty list.
                    val bannerPlainObjects = body() ?: emptyList()
                    return bannerPlainObjects.map { it.toDomain() }
                }
                else -> { throw HttpException(this) }
            }
        }
    }
}

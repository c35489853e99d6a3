/*
 * Asks the pricing endpoint which price group a user belongs to, sending app, package, device and
 * birth year, and turns the code in the reply into a PricingGroup.
 */
package com.gartavio.womancalendar.data.profile

import app.common.StoryId
import app.data.api.ApiService
import app.data.api.DeviceInfo
import app.dradario.PricingGroup
import app.dradario.PricingGroupProvider
import pricing.PriceGroupAgeRequest
import pricing.PriceGroupRequest
import retrofit2.HttpException

class PricingGroupProviderImpl(
    private val apiService: ApiService,
    private val appVersion: String,
    private val brand: String,
    private val model: String,
    private val packageName: String
) : PricingGroupProvider {

    override suspend fun fetchPricingGroup(userUuid: StoryId, yearOfBirth: Int): PricingGroup {
        val request = PriceGroupRequest(
            appVersion,
            packageName,
            DeviceInfo(brand, model),
            PriceGroupAgeRequest(yearOfBirth),
            userUuid = userUuid.toString()
        )
        // execute() is a blocking call made inside a suspend function, so it holds whatever thread
        // the caller's dispatcher gives it. Any non-2xx reply throws HttpException.
        val response = apiService.getPricing(request).execute()
        if (!response.isSuccessful) throw HttpException(response)

        // Codes from 3 up are the rich group; a missing body or code gives the default group.
        val code = response.body()?.code ?: return PricingGroup.defaultGroup
        // Any code at or above RICH.code gives RICH, and anything lower, including zero or a
        // negative value, gives POOR.
        return if (code >= PricingGroup.RICH.code) PricingGroup.RICH else PricingGroup.POOR
    }
}

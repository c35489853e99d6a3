/*
 * Asks the backend for a user's price group. It builds a pricing request from the app version,
 * package name, device brand and model, birth year and user id. It then sends the request
 * synchronously with execute() and maps the numeric code in the reply through PriceGroupMapper.
 */
package com.gartavio.womancalendar.data.profile

import data.network.ApiService
import app.data.api.DeviceInfo
import onboarding7.PriceGroup
import onboarding7.PriceGroupService
import pricing.PriceGroupAgeRequest
import pricing.PriceGroupRequest
import retrofit2.HttpException
import app.common.StoryId

class RemotePriceGroupRepository(
    private val apiService: ApiService,
    private val appVersion: String,
    private val brand: String,
    private val model: String,
    private val packageName: String
) : PriceGroupService {
    private val priceGroupMapper = PriceGroupMapper()

    override suspend fun fetchPriceGroup(userUuid: StoryId, yearOfBirth: Int): PriceGroup {
        val deviceInfo = DeviceInfo(brand, model)
        val ageRequest = PriceGroupAgeRequest(yearOfBirth)
        val request = PriceGroupRequest(
            appVersion,
            packageName,
            deviceInfo,
            ageRequest,
            userUuid = userUuid.toString()
        )
        val response = apiService.getPricing(request).execute()

        // A non-2xx reply reaches the caller as an HttpException; it does not fall back to a
        // default group.
        if (!response.isSuccessful) throw HttpException(response)

        val baseCode = response.body()?.code
        // Codes of 3 and up map to RICH and lower codes to POOR, so 4 gives RICH and 2 gives POOR.
        // A missing body or code gives PriceGroup.getDefault().
        return baseCode?.let { priceGroupMapper.toPriceGroup(it) }
            ?: PriceGroup.getDefault()
    }
}

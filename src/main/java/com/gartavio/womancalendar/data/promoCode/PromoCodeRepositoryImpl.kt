/*
 * Serves the available promo codes from a bundled JSON asset, which is read and parsed again on
 * every getPromoCodes call. Codes already applied are kept as one JSON string in key-value
 * storage. Each save reads that whole list, adds to it and writes it back.
 */
package com.gartavio.womancalendar.data.promoCode

import app.common.KeyValueStore as Storage
import mapping.JsonAssetReader
import promo4.AppliedPromoCode
import promo4.PromoCode
import promo4.PromoCodeRepository

class PromoCodeRepositoryImpl(
    private val jsonManager: JsonAssetReader,
    private val mapper: PromoCodeJsonMapper,
    private val keyValueStorage: Storage,
    private val appliedMapper: AppliedPromoCodeJsonMapper
) : PromoCodeRepository {

    override fun getPromoCodes(): List<PromoCode> {
        return loadAvailablePromoCodes()
    }

    private fun loadAvailablePromoCodes(): List<PromoCode> {
        return try {
            val json = jsonManager.readJson("promocodes/promocodes.json")
            mapper.deserializePromoCodes(json)
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    override fun saveAppliedPromoCode(promoCode: AppliedPromoCode) {
        // Passing through a set drops the new entry if an equal AppliedPromoCode is already
        // stored.
        val appliedCodes = getAppliedPromoCodes().toMutableSet()
        appliedCodes.add(promoCode)
        val json = appliedMapper.mapBack(appliedCodes.toList())
        keyValueStorage.setString(APPLIED_PROMO_CODES_KEY, json)
    }

    override fun getAppliedPromoCodes(): List<AppliedPromoCode> {
        val json = keyValueStorage.getValue(APPLIED_PROMO_CODES_KEY, null)
        return json?.let { appliedMapper.map(it) } ?: emptyList()
    }

    companion object {
        private const val APPLIED_PROMO_CODES_KEY = "applied_promo_codes"
    }
}

/*
 * Converts benefit lists to and from a Gson JSON array whose objects hold product_name,
 * product_category and subscription_status strings. map writes each category and status by its
 * name. mapBack reads the array back, turning category strings into BenefitCategory values and
 * status strings into SubscriptionStatus values.
 */
package com.gartavio.womancalendar.data.profile

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import mapping.DataMapper
import app.billing2.SubscriptionStatus
import app.dradario.Benefit
import app.dradario.BenefitCategory as PremiumCategory

class BenefitJsonMapper : DataMapper<List<Benefit>, String> {
    private val gson: Gson = GsonBuilder().create()

    override fun map(data: List<Benefit>): String {
        return gson.toJson(data.map { toBenefitJson(it) })
    }

    override fun mapBack(data: String): List<Benefit> {
        // Gson returns null for empty input text, and that null becomes an empty list here.
        return gson.fromJson<List<BenefitJson>>(data, BenefitListType().type)?.map { toBenefit(it) } ?: emptyList()
    }

    private fun toBenefit(json: BenefitJson): Benefit {
        // Categories match by exact string. An unmatched value throws, so a single unknown
        // category makes the whole mapBack call fail.
        val category = when (json.category) {
            PremiumCategory.AppPremium.name -> PremiumCategory.AppPremium
            PremiumCategory.B2BPremium.name -> PremiumCategory.B2BPremium
            PremiumCategory.PromoPremium.name -> PremiumCategory.PromoPremium
            PremiumCategory.WebPremium.name -> PremiumCategory.WebPremium
            "SCREEENINGS" -> PremiumCategory.PdfGuide("SCREEENINGS")
            "BEFORE_PREGNANCY" -> PremiumCategory.PdfGuide("BEFORE_PREGNANCY")
            else -> {
                throw RuntimeException("Cannot find benefit category ${json.category}")
            }
        }

        // A status string missing from the SubscriptionStatus enum is read as ACTIVE instead of
        // failing the list.
        val status = try {
            SubscriptionStatus.valueOf(json.status)
        } catch (e: IllegalArgumentException) {
            SubscriptionStatus.ACTIVE
        }

        return Benefit(json.name, category, status)
    }

    private fun toBenefitJson(benefit: Benefit): BenefitJson {
        return BenefitJson(benefit.name, benefit.category.name, benefit.status.name)
    }

    private data class BenefitJson(
        @Expose @SerializedName("product_name") val name: String,
        @Expose @SerializedName("product_category") val category: String,
        @Expose @SerializedName("subscription_status") val status: String,
    )

    private class BenefitListType : TypeToken<List<BenefitJson>>()
}

package com.gartavio.womancalendar.data.profile

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import mapping.DataMapper
import onboarding7.Benefit
import onboarding7.PremiumCategory
import subscription.SubscriptionStatus

/**
 * Stores benefits as a JSON array string. map writes the string and mapBack reads it back.
 */
class BenefitJsonMapper : DataMapper<List<Benefit>, String> {
    private val gson: Gson = GsonBuilder().create()

    override fun map(data: List<Benefit>): String {
        return gson.toJson(data.map { toBenefitJson(it) })
    }

    override fun mapBack(data: String): List<Benefit> {
        // A null result from Gson, as for an empty or "null" input, yields an empty list.
        return gson.fromJson<List<BenefitJson>>(data, BenefitListType().type)?.map { toBenefit(it) } ?: emptyList()
    }

    private fun toBenefit(json: BenefitJson): Benefit {
        // The category is matched by its stored name. Any other value throws, which fails the
        // whole list.
        val category = when (json.category) {
            PremiumCategory.BenefitCategoryFirst.name -> PremiumCategory.BenefitCategoryFirst
            PremiumCategory.BenefitCategorySecond.name -> PremiumCategory.BenefitCategorySecond
            PremiumCategory.BenefitCategoryThird.name -> PremiumCategory.BenefitCategoryThird
            PremiumCategory.BenefitCategoryFourth.name -> PremiumCategory.BenefitCategoryFourth
            "SCREEENINGS" -> PremiumCategory.BenefitCategoryNamed("SCREEENINGS")
            "BEFORE_PREGNANCY" -> PremiumCategory.BenefitCategoryNamed("BEFORE_PREGNANCY")
            else -> {
                throw RuntimeException("Cannot find benefit category ${json.category}")
            }
        }

        // An unrecognised status is read as ACTIVE instead of failing.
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
        @tf.a_2 @tf.c_2("product_name") val name: String,
        @tf.a_2 @tf.c_2("product_category") val category: String,
        @tf.a_2 @tf.c_2("subscription_status") val status: String,
    )

    private class BenefitListType : TypeToken<List<BenefitJson>>()
}

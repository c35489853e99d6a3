/*
 * Converts promo records in both directions between the network and cache DTO and the PromoBanner
 * domain model, using extension functions.
 */
package com.gartavio.womancalendar.data.banner

import app.paywall2.InvalidSchemeSlot
import app.paywall2.PaywallPlacement
import promo.PromoDto
import app.promo.model.PromoBanner

object BannerMapper {

    fun PromoDto.toDomain(): PromoBanner {
        return PromoBanner(
            name = name,
            // Unknown slot names are kept as an invalid slot instead of being dropped
            slot = PaywallPlacement.entries.firstOrNull { it.name == slotName } ?: InvalidSchemeSlot(slotName),
            priority = priority,
            imageUri = imageUrl,
            actionUri = link,
            analytics = analytics.orEmpty(),
            nativeData = if (type == "native") {
                // Native fields are read only when type is exactly "native"; any other type,
                // including null, drops them.
                PromoBanner.NativeData(
                    title = nativeTitle,
                    subtitle = nativeDescription,
                    label = nativeAction
                )
            } else {
                null
            },
            premium = premium == true
        )
    }

    /**
     * In this inverse mapping, type is derived from hasNativeData rather than stored: "native"
     * when native data exists, otherwise "simple". PromoBanner does not carry tag or order, so
     * they go out as null and a round trip loses them.
     */
    fun PromoBanner.toDto(): PromoDto {
        return PromoDto(
            name = name,
            slotName = slot.name,
            link = actionUri,
            tag = null,
            imageUrl = imageUri,
            type = if (hasNativeData) "native" else "simple",
            nativeTitle = nativeData?.title,
            nativeDescription = nativeData?.subtitle,
            nativeAction = nativeData?.label,
            priority = priority,
            order = null,
            analytics = analytics,
            premium = premium
        )
    }
}

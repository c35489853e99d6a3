package com.gartavio.womancalendar.data.banner

import app.paywall2.InvalidSchemeSlot
import app.paywall2.PaywallPlacement
import promo.PromoDto
import promobanner.PromoBanner

object BannerMapper {

    /**
     * Used for both cached and remote DTOs. This pairs with toDto below.
     */
    fun PromoDto.toDomain(): PromoBanner {
        return PromoBanner(
            name = name,
            // Unknown slot names are kept as an invalid slot instead of being dropped
            slot = PaywallPlacement.entries.firstOrNull { it.name == slotName } ?: InvalidSchemeSlot(slotName),
            imageUrl = imageUrl,
            link = link,
            priority = priority,
            order = order,
            native = if (type == "native") {
                PromoBanner.NativeContent(
                    title = nativeTitle,
                    description = nativeDescription,
                    action = nativeAction
                )
            } else {
                null
            },
            tag = tag
        )
    }

    fun PromoBanner.toDto(): PromoDto {
        return PromoDto(
            name = name,
            slotName = slot.name,
            link = link,
            tag = tag,
            imageUrl = imageUrl,
            type = if (isNative) "native" else "simple",
            nativeTitle = native?.title,
            nativeDescription = native?.description,
            nativeAction = native?.action,
            priority = priority,
            order = order
        )
    }
}

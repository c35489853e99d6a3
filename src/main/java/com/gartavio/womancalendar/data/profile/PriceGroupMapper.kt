package com.gartavio.womancalendar.data.profile

import onboarding7.PriceGroup

class PriceGroupMapper {
    /**
     * Поддержка старой версии формирования группы цен: ценовая группа POOR и ценовые группы RICH
     */
    fun toPriceGroupFromOldScheme(oldSchemePriceGroupCode: Int): PriceGroup {
        // Code 3 is POOR here but RICH in toPriceGroup, so only codes 4 and up are RICH under this
        // scheme.
        return if (oldSchemePriceGroupCode <= 3) PriceGroup.POOR else PriceGroup.RICH
    }

    fun toPriceGroup(code: Int): PriceGroup {
        return if (code >= 3) PriceGroup.RICH else PriceGroup.POOR
    }
}

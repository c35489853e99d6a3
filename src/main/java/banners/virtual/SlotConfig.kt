package banners.virtual

import banner.cache.Slot

/** Тип виртуального слота: категория, под которой запрашивается образец. */
data class SlotConfig(val category: Slot)

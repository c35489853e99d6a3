package banners.virtual

import banner.cache.Labeled

/** Контекст слота по умолчанию. */
object DefaultSlotContext : Labeled

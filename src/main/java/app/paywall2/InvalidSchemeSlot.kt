package app.paywall2

import banners.JalveRen

/**
 * As a data class, instances with the same name are equal, and any string can serve as name.
 */
data class InvalidSchemeSlot(override val name: String) : JalveRen

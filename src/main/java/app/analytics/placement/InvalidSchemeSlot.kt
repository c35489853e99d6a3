/*
 * A Slot known only by its name; as a data class, slots with equal names compare equal.
 */
package app.analytics.placement

import banner.cache.Slot

data class InvalidSchemeSlot(override val name: String) : Slot

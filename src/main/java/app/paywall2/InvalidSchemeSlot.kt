/*
 * A Slot built from any given name; as a data class, two instances with equal names compare equal
 * and share a hash code.
 */
package app.paywall2

import banner.cache.Slot

data class InvalidSchemeSlot(override val name: String) : Slot

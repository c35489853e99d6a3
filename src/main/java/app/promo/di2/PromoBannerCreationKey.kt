package app.promo.di2

import app.promo.model.PromoBanner
import app.viewmodel2.a_2

/**
 * Creation extras key for Promo banner
 *
 */
private val creationKey = object : a_2.c_2<PromoBanner> {}

/**
 * Returns the key of the [PromoBanner] instance in creation extras
 *
 */
fun getCreationKey(): a_2.c_2<PromoBanner> {
    // The same key instance is always returned, so extras written and read through it match.
    return creationKey
}

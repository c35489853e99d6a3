package app.promo.di2

import app.promo.model.PromoBanner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Creation extras key for Promo banner
 *
 */
private val creationKey = object : CreationExtras.Key<PromoBanner> {}

/**
 * Returns the key of the [PromoBanner] instance in creation extras
 *
 */
fun getCreationKey(): CreationExtras.Key<PromoBanner> {
    // The same key instance is always returned, so extras written and read through it match.
    return creationKey
}

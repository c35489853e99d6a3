/*
 * Holds the single CreationExtras key the factory uses to read a PromoBanner.
 */
package app.promo.banner

import androidx.lifecycle.viewmodel.CreationExtras
import app.promo.model.PromoBanner

private val KEY = object : CreationExtras.Key<PromoBanner> {}

val key: CreationExtras.Key<PromoBanner>
    get() = KEY

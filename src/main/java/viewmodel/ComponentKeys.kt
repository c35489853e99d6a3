/*
 * Holds one private CreationExtras key for a sale banner, returned by key().
 */
package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import app.sales.UniversalSaleBanner as SaleBanner

private val key = object : CreationExtras.Key<SaleBanner> {}

fun key(): CreationExtras.Key<SaleBanner> {
    return key
}

package app.viewmodel.profile

import androidx.lifecycle.viewmodel.CreationExtras
import app.sales.UniversalSaleBanner

/**
 * Lookup in CreationExtras uses this exact key instance, so callers must pass this object, not a
 * new key.
 */
object ProfileExtraKey {
    // Key under which the banner is handed to the view model factory.
    val profileKey =
        object : CreationExtras.Key<UniversalSaleBanner> {}
}

package promocodedi

import androidx.lifecycle.viewmodel.CreationExtras
import app.analytics.promo.PromoScreenSource

/**
 * The key under which the promo code screen hands its source to PromoCodeViewModel.
 */
val promoCodeSourceKey: CreationExtras.Key<PromoScreenSource> = object : CreationExtras.Key<PromoScreenSource> {}

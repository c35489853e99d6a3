package partner2

import androidx.lifecycle.viewmodel.CreationExtras
import partner.PartnerCodeSource

/**
 * Represents the creation extra used to hold the PartnerCodeSource value.
 */
val partnerCodeSource = object : CreationExtras.Key<PartnerCodeSource> {}

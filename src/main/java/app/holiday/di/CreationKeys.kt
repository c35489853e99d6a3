/*
 * Declares the two typed CreationExtras keys that carry a Slot and a Labeled into view model
 * creation.
 */
package app.holiday.di

import androidx.lifecycle.viewmodel.CreationExtras
import banner.cache.Labeled
import banner.cache.Slot

object CreationKeys {
    val sessionKey: CreationExtras.Key<Slot> = object : CreationExtras.Key<Slot> {}
    val profileKey: CreationExtras.Key<Labeled> = object : CreationExtras.Key<Labeled> {}
}

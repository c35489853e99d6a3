/*
 * Key under which a Banner is passed in CreationExtras to view-model factories.
 */
package app.viewmodel

import banner.cache.Banner
import androidx.lifecycle.viewmodel.CreationExtras

val trackEventKey: CreationExtras.Key<Banner> = object : CreationExtras.Key<Banner> {}

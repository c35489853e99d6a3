/*
 * Key for passing a CycleLengthSetting to ViewModel creation through CreationExtras.
 */
package app.di.factory

import androidx.lifecycle.viewmodel.CreationExtras
import settings.cycle.CycleLengthSetting

val CREATION_EXTRAS_KEY = object : CreationExtras.Key<CycleLengthSetting> {}

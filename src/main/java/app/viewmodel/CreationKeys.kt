/*
 * Holds the CreationExtras key that carries an AchievementType into ViewModel creation.
 */
package app.viewmodel

import cycle.tracking.AchievementType
import androidx.lifecycle.viewmodel.CreationExtras

internal object CreationKeys {

    val creationKey = object : CreationExtras.Key<AchievementType> {}
}

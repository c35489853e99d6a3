/*
 * The CreationExtras key under which a MilestoneProgress is passed to ViewModel creation.
 */
package viewmodel2

import androidx.lifecycle.viewmodel.CreationExtras
import cycle.tracking.MilestoneProgress

val KEY = object : CreationExtras.Key<MilestoneProgress> {}

/*
 * Moxy view for BaseMvpView's step calls, typed to lifestyle steps.
 */
package trackcycleview

import mvp.BaseMvpView
import trackcyclestep.LifestyleTrackCycleStep

interface LifestyleTrackCycleView : BaseMvpView<LifestyleTrackCycleStep>

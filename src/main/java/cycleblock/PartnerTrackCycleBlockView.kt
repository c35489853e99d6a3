/*
 * Declares the partner-track cycle block's view as a BaseMvpView typed by PartnerTrackCycleStep.
 */
package cycleblock

import cyclesteps.PartnerTrackCycleStep
import mvp.BaseMvpView

interface PartnerTrackCycleBlockView : BaseMvpView<PartnerTrackCycleStep>

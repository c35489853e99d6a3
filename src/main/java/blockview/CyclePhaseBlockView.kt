/*
 * Moxy view for the cycle-phase block, typed by CyclePhaseBlockStep.
 */
package blockview

import mvp.BaseMvpView
import blockstep.CyclePhaseBlockStep

interface CyclePhaseBlockView : BaseMvpView<CyclePhaseBlockStep>

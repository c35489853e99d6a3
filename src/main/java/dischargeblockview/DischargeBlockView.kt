/*
 * Moxy view of the discharge block; its methods come from BaseMvpView.
 */
package dischargeblockview

import mvp.BaseMvpView
import dischargeblock.DischargeBlockStep

interface DischargeBlockView : BaseMvpView<DischargeBlockStep>

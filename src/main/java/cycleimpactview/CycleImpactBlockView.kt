package cycleimpactview

import mvp.BaseMvpView
import selvevex.CycleImpactBlockStep

/**
 * The cycle-impact block: shows its steps one after another and hands the block's result up.
 */
interface CycleImpactBlockView : BaseMvpView<CycleImpactBlockStep>

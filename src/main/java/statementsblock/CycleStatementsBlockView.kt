package statementsblock

import cyclestatements.CycleStatementsStep
import mvp.BaseMvpView

/**
 * The cycle statements block: shows its steps one after another and hands the block's result up.
 */
interface CycleStatementsBlockView : BaseMvpView<CycleStatementsStep>

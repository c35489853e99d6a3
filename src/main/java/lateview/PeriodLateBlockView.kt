/*
 * Period-late block view; its methods come from BaseMvpView, typed by PeriodLateStep.
 */
package lateview

import latestep.PeriodLateStep
import mvp.BaseMvpView

interface PeriodLateBlockView : BaseMvpView<PeriodLateStep>

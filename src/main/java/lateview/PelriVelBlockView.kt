package lateview

import latestep.PelriVelStep
import mvp.BaseMvpView

interface PelriVelBlockView : BaseMvpView<PelriVelStep>

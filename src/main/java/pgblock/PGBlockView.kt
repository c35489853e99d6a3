/*
 * A view contract whose BaseMvpView type argument is PGStep, declaring nothing more.
 */
package pgblock

import mvp.BaseMvpView
import pgstep.PGStep

interface PGBlockView : BaseMvpView<PGStep>

/*
 * Profile-block view that declares nothing itself; its methods come from BaseMvpView.
 */
package profileblockview

import mvp.BaseMvpView
import profilestep.OnBoardingStep

interface BriraVikProfileBlockView : BaseMvpView<OnBoardingStep>

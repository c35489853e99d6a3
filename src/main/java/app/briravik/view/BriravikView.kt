/*
 * Declares a view contract whose base view type is parameterized by SkipStepOption.
 */
package app.briravik.view

import app.onboarding.question.SkipStepOption
import mvp.BaseMvpView as OnBoardingScopeView

interface BriravikView : OnBoardingScopeView<SkipStepOption>

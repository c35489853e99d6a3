package base

import android.view.ViewGroup
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import flow.FlowStep
import onboarding3.OnBoardingStepFragment

/**
 * A scope screen of onboarding whose presenter is the scope presenter itself; the toolbar, when
 * configured, is added to toolbarContainer.
 */
abstract class OnBoardingScopeFragment<S : FlowStep> : OnBoardingStepFragment<S>() {

    abstract override val presenter: OnBoardingScopePresenter<S, *>

    abstract val toolbarContainer: ViewGroup?

    override fun getRootLayout(): ViewGroup? = toolbarContainer

    override fun getScopePresenter(): OnBoardingScopePresenter<S, *> = presenter
}

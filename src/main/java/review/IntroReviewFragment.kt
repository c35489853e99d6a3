package review

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseToolbarFragment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.introNaomiReview.mvp.IntroNaomiReviewStepPresenter
import dagger.android.support.AndroidSupportInjection
import flow.ToolbarConfig
import introreview.IntroReviewStepView
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import scope.ScopeResult

/**
 * Intro review step of the main onboarding flow. Next completes the step, and the result goes to
 * the hosting flow.
 */
class IntroReviewFragment : BaseToolbarFragment(), IntroReviewStepView {

    @Inject
    lateinit var presenterProvider: Provider<IntroNaomiReviewStepPresenter>

    /**
     * Moxy builds the presenter from the provider on first access, so injection in onAttach must
     * run before it.
     */
    override val presenter: IntroNaomiReviewStepPresenter by moxyPresenter { presenterProvider.get() }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fr_onboarding_step_intro_naomi_review, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btnNext)?.setOnClickListener { presenter.onNextClick() }
    }

    override fun getRootLayout(): ViewGroup? = view as? ViewGroup

    /**
     * Sent under the keys the hosting flow listens to.
     */
    override fun showResult(result: ScopeResult) {
        parentFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            Bundle().apply { putSerializable("on_boarding_step_result", result) }
        )
    }

    companion object {
        fun newInstance(toolbarConfig: ToolbarConfig?): IntroReviewFragment {
            return IntroReviewFragment().apply {
                arguments = BaseToolbarFragment.createArguments(toolbarConfig)
            }
        }
    }
}

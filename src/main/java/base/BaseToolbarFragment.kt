package base

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import app.toolbar.view.ToolbarResultView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import flow.ToolbarConfig
import moxy.MvpAppCompatFragment
import scope.ScopeResult

/**
 * Base of the onboarding screens that may show the onboarding toolbar. A screen created with a
 * toolbar config in its arguments gets the toolbar added to its root layout; back and skip clicks
 * and the system back press go to the presenter.
 */
abstract class BaseToolbarFragment : MvpAppCompatFragment(), ToolbarResultView {

    protected abstract val presenter: OnBoardingStepPresenter<*>

    /**
     * Layout the toolbar is added to. Null means the screen shows no toolbar.
     */
    open fun getRootLayout(): ViewGroup? = null

    open fun onBackPressed() {
        presenter.handleBackClick()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment is the lifecycle owner, so the callback works only while it is started.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarConfig = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(ARG_TOOLBAR_CONFIG, ToolbarConfig::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(ARG_TOOLBAR_CONFIG) as ToolbarConfig?
            }
        }
        if (toolbarConfig != null) {
            getRootLayout()?.let { addToolbar(it, toolbarConfig) }
        }
    }

    /**
     * Sent under the keys the hosting flow listens to.
     */
    override fun showResult(result: ScopeResult) {
        parentFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            Bundle().apply { putSerializable("on_boarding_step_result", result) }
        )
    }

    private fun addToolbar(rootLayout: ViewGroup, config: ToolbarConfig) {
        val toolbar = LayoutInflater.from(rootLayout.context)
            .inflate(R.layout.view_onboarding_toolbar, rootLayout, false)

        toolbar.findViewById<View>(R.id.ibBack)?.let { back ->
            back.isVisible = config.backNavigation == ToolbarConfig.BackNavigation.BACK
            back.setOnClickListener { presenter.handleBackClick() }
        }

        toolbar.findViewById<Button>(R.id.btnSkip)?.let { skip ->
            val action = config.buttonAction
            skip.isVisible = action != null
            if (action is ToolbarConfig.ButtonAction.SkipButtonAction) {
                skip.setText(action.textResId)
                skip.setOnClickListener { presenter.handleSkipClick() }
            }
        }

        if (!config.isTransparent) {
            val background = TypedValue()
            rootLayout.context.theme.resolveAttribute(android.R.attr.windowBackground, background, true)
            toolbar.setBackgroundResource(background.resourceId)
        }

        rootLayout.addView(
            toolbar,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    companion object Builder {
        private const val ARG_TOOLBAR_CONFIG = "param_toolbar_config"

        /**
         * A null config gives an empty bundle, so the screen shows no toolbar.
         */
        fun createArguments(toolbarConfig: ToolbarConfig?): Bundle {
            val bundle = Bundle()
            if (toolbarConfig != null) {
                bundle.putSerializable(ARG_TOOLBAR_CONFIG, toolbarConfig)
            }
            return bundle
        }
    }
}

/*
 * Base fragment for onboarding steps. It builds an optional toolbar from a config passed in its
 * arguments and sends back, close and skip taps to the subclass's presenter. createArguments puts
 * the config into a Bundle, and onViewCreated reads it back in a way that depends on the API
 * level. applyToolbarConfig then inflates the toolbar into the container the subclass supplies.
 * The system back press is registered in onAttach and goes to the same presenter back handler as
 * the toolbar button. Step results go to the parent through the fragment result API under
 * REQUEST_KEY_ON_BOARDING_STEP.
 */
package app.onboarding.bundles

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import app.annotation.MethodMarker
import app.binding.ProgressStoriesBinding
import app.onboarding.toolbar.OnBoardingStepResult
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.onboarding.toolbar.OnBoardingToolbarConfig.BackNavigation
import app.onboarding.toolbar.OnBoardingToolbarConfig.SkipNavigation
import app.onboarding.toolbar.OnBoardingToolbarConfig.SkipParam.Skip
import app.onboarding.toolbar.toBundle
import app.presentation.GameResultView
import app.ui.helpers.dpToPxInt
import app.ui.helpers.getColorAttr
import app.ui.helpers.ThemeAttributes.getResourceIdAttr
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import moxy.MvpAppCompatFragment
import app.util.InsetsUtils

abstract class OnBoardingStepFragment : MvpAppCompatFragment(), GameResultView {

    /**
     * Assigned only when a toolbar config is present. In this class it is read only inside
     * applyToolbarConfig, after it has been assigned.
     */
    private lateinit var toolbarBinding: ProgressStoriesBinding

    /**
     * Must be non-null whenever a toolbar config is passed, or applyToolbarConfig throws.
     */
    abstract val toolbarContainer: ViewGroup?
    protected abstract val presenter: OnBoardingStepPresenter<*>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is registered with this fragment as lifecycle owner. It is therefore active
        // only while the fragment is started and is removed when the fragment is destroyed.
        // Because it is created enabled, it takes every back press while active.
        registerBackPressCallback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.run {
            // API 33 and later use the typed getSerializable, and older versions use the
            // deprecated form with a cast. A missing key gives null, and the toolbar is then not
            // built.
            val toolbarConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(ARG_TOOLBAR_CONFIG, OnBoardingToolbarConfig::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable(ARG_TOOLBAR_CONFIG) as OnBoardingToolbarConfig?
            }
            toolbarConfig?.let(::applyToolbarConfig)
        }
    }

    private fun applyToolbarConfig(config: OnBoardingToolbarConfig) {
        val container = toolbarContainer ?: throw RuntimeException("Invalid configuration")

        // attachToRoot is true, so the toolbar is added to the container right away.
        toolbarBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.view_onboarding_toolbar,
            container,
            true,
        )

        // Only the top padding inset is configurable here. The other three sides never get insets.
        InsetsUtils.applyPaddingInsets(
            toolbarBinding.container,
            false,
            config.applyTopInsets,
            false,
            false,
        )

        // BACK and CLOSE use the same button but with different handlers, and CLOSE also swaps the
        // icon. NONE uses GONE, so the button takes no space.
        when (config.backNavigation) {
            BackNavigation.BACK -> {
                with(toolbarBinding.previousButton) {
                    setOnClickListener { handleBackClicked(it) }

                    isVisible = true
                }
            }

            BackNavigation.CLOSE -> {
                with(toolbarBinding.previousButton) {
                    setOnClickListener { handleCloseClicked(it) }
                    setImageResource(R.drawable.ic_close_black)

                    isVisible = true
                }
            }

            BackNavigation.NONE -> {
                toolbarBinding.previousButton.visibility = View.GONE
            }
        }

        config.skipParam?.let { skipParam ->
            with(toolbarBinding.actionButton) {
                // Skip is visible only for SKIP and the next button only for CLOSE. Text and the
                // click listener are set only for Skip.
                isVisible = skipParam.skipNavigation == SkipNavigation.SKIP

                // Text, colour and listener are applied only for the Skip subtype. If both colour
                // fields are set, the colour resource is applied second and wins over the theme
                // attribute.
                if (skipParam is Skip) {
                    setText(skipParam.textResId)

                    skipParam.textColorAttrResId?.let {
                        setTextColor(requireContext().getColorAttr(it))
                    }
                    skipParam.textColorResId?.let {
                        setTextColor(ContextCompat.getColor(requireContext(), it))
                    }

                    setOnClickListener { handleSkipClicked(it) }
                }
            }

            with(toolbarBinding.nextButton) {
                isVisible = skipParam.skipNavigation == SkipNavigation.CLOSE

                // The listener is set for every skip mode, but the button is visible only for
                // CLOSE. It calls the same presenter close handler as the CLOSE back button.
                setOnClickListener { handleCloseButtonClicked(it) }
            }
        }

        // Without a skipParam the action button is hidden. The next button is left as the layout
        // defines it.
        if (config.skipParam == null) {
            toolbarBinding.actionButton.isVisible = false
        }

        val windowBackground = if (config.isTransparent) {
            android.R.color.transparent
        } else {
            // Resolves the theme's window background to a resource id, so an opaque toolbar
            // matches the screen behind it.
            getResourceIdAttr(requireContext(), android.R.attr.windowBackground)
        }
        toolbarBinding.container.setBackgroundResource(windowBackground)

        with(toolbarBinding.progressView) {
            isVisible = config.progressParam != null
            config.progressParam?.let {
                setSegmentCount(it.count)
                setCurrentSegment(it.currentStep, false)
                // Looks up the space view in the fragment's root view, not in the toolbar. It sets
                // the height to 79 dp converted to pixels, and only when a progress bar is shown.
                view?.findViewById<View>(R.id.space)?.updateLayoutParams {
                    height = PROGRESS_SPACE_HEIGHT.dpToPxInt()
                }
            }
        }
    }

    private fun handleBackClicked(view: View) = presenter.handleBackClick()
    private fun handleCloseClicked(view: View) = presenter.handleCloseClick()
    private fun handleSkipClicked(view: View) = presenter.handleSkipClick()
    private fun handleCloseButtonClicked(view: View) = presenter.handleCloseClick()

    private fun registerBackPressCallback() {
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.handleBackClick()
                }
            },
        )
    }

    override fun showResult(result: OnBoardingStepResult) {
        // Sent through the parent FragmentManager, so a listener registered there under this key
        // receives the bundle.
        parentFragmentManager.setFragmentResult(REQUEST_KEY_ON_BOARDING_STEP, result.toBundle())
    }

    companion object {

        private const val PROGRESS_SPACE_HEIGHT = 79

        const val REQUEST_KEY_ON_BOARDING_STEP = "on_boarding_step_request"

        private const val ARG_TOOLBAR_CONFIG = "param_toolbar_config"

        /**
         * With a null config the bundle stays empty, and onViewCreated then skips building the
         * toolbar.
         */
        @MethodMarker
        fun createArguments(
            toolbarConfig: OnBoardingToolbarConfig?,
        ): Bundle {
            val bundle = Bundle()
            if (toolbarConfig != null) {
                bundle.putSerializable(ARG_TOOLBAR_CONFIG, toolbarConfig)
            }
            return bundle
        }
    }
}

/*
 * Hosts a Compose story-overlay paywall inside a full-size touch-intercepting layout and reports
 * how it ended to the parent fragment manager. Arguments come from newInstance, onAttach injects
 * the theme and view-model factory, onCreateView builds the view tree and hands the paywall type
 * to the view model, and onViewCreated collects the view model's side effects. A CloseScreen
 * effect becomes a fragment result under a fixed request key, while an Error effect shows a short
 * toast. The host moves between slides through selectItem and watches raw touches through
 * setTouchListener.
 */
package paywall.storyoverlay

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import injection.Injector
import paywall.overlay3.PaywallStyleFactory
import paywall.overlay3.StoryOverlayPayWallScreen
import paywall.storyoverlay.mvi.StoryOverlayPayWallViewModel
import paywall.storyoverlay.mvi.StoryOverlaySideEffect
import app.theme2.CloverTheme
import onboarding7.AppTheme
import app.ui.compose.LocalGenericPayWallStyle
import app.ui.compose.LocalRootView
import app.util.setFragmentStatusBarsLight
import com.gartavio.womancalendar.R
import javax.inject.Inject
import kotlinx.coroutines.launch

class StoryOverlayPayWallFragment : Fragment() {

    @Inject
    lateinit var theme: AppTheme

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The lazy delegate reads viewModelFactory on first access, so viewModel must not be touched
     * before onAttach has run injection.
     */
    private val viewModel: StoryOverlayPayWallViewModel by viewModels { viewModelFactory }

    /**
     * Passes the host's slide index straight to the view model, which owns the slide state.
     */
    fun selectItem(index: Int) {
        viewModel.onSlideChanged(index)
    }

    /**
     * Starts as a no-op, so touches that arrive before setTouchListener is called are dropped.
     */
    private var touchListener: (MotionEvent) -> Unit = {}

    fun setTouchListener(onTouched: (MotionEvent) -> Unit) {
        touchListener = onTouched
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the theme and factory are set before any later
        // lifecycle step reads them.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val touchInterceptor = TouchInterceptLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // Falls back to "Unknown" when the fragment has no arguments, for example when it was
        // created directly rather than through newInstance.
        val payWallType = arguments?.getString(PARAM_PAYWALL_TYPE) ?: "Unknown"
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Keyed on Unit, so the type is pushed to the view model once each time this
                // content enters composition, not on every recomposition.
                LaunchedEffect(Unit) {
                    viewModel.setPayWallType(payWallType)
                }
                // Descendants get the intercepting layout through LocalRootView and a paywall
                // style built from the current theme colours.
                CloverTheme(
                    darkTheme = theme.isDark,
                    content = {
                        CompositionLocalProvider(
                            LocalGenericPayWallStyle provides PaywallStyleFactory.createStyle(CloverTheme.colors),
                            LocalRootView provides touchInterceptor
                        ) {
                            StoryOverlayPayWallScreen(viewModel)
                        }
                    })
                setFragmentStatusBarsLight(true)
            }
            // The ComposeView is placed inside the interceptor, and the interceptor, not the
            // ComposeView, is returned as the fragment's root.
            touchInterceptor.addView(this)
            // Forwards every touch on the overlay to the currently registered listener
            touchInterceptor.onAnyTouch = {
                touchListener.invoke(it)
            }
        }
        return touchInterceptor
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Raises the root above its siblings in the parent container so the overlay draws over the
        // other content there.
        view.bringToFront()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, and it restarts after each
            // stop and start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.container.sideEffectFlow.collect {
                    when (it) {
                        is StoryOverlaySideEffect.CloseScreen -> {
                            sendPaywallResult(it.isPurchaseApplied)
                        }

                        is StoryOverlaySideEffect.Error -> Toast.makeText(
                            context,
                            R.string.paywall_error_default,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    private fun sendPaywallResult(isPurchased: Boolean) {
        // There is no fallback here, so without arguments the result carries a null paywall type.
        val paywallType = arguments?.getString(PARAM_PAYWALL_TYPE)
        val result = bundleOf(
            RESULT_IS_PURCHASED to isPurchased,
            RESULT_PAYWALL_TYPE to paywallType
        )
        // The result goes to whichever listener the parent fragment manager has registered for
        // this request key.
        parentFragmentManager.setFragmentResult(REQUEST_KEY_PAYWALL, result)
    }

    companion object Factory {
        fun newInstance(
            type: String,
            currentItemIndex: Int,
        ): StoryOverlayPayWallFragment {
            return StoryOverlayPayWallFragment().apply {
                // Both values travel in the arguments bundle so they survive fragment recreation.
                arguments = bundleOf(
                    PARAM_PAYWALL_TYPE to type,
                    PARAM_CURRENT_ITEM_INDEX to currentItemIndex
                )
            }
        }

        private const val PARAM_PAYWALL_TYPE = "param.paywall_type"
        private const val PARAM_CURRENT_ITEM_INDEX = "param.current_item_index"
        private const val RESULT_IS_PURCHASED = "result_is_purchased"
        private const val RESULT_PAYWALL_TYPE = "result_paywall_type"
        private const val REQUEST_KEY_PAYWALL = "story_overlay_paywall_request_key"
    }
}

/*
 * Hosts the story overlay paywall in a fragment whose root is a touch-intercepting container
 * wrapping a ComposeView. The composition applies the app theme, provides the paywall style and
 * the container as composition locals, and renders StoryOverlayPayWallScreen. The view model gets
 * the paywall type when composition starts and slide indexes through selectItem. Its side effects
 * flow back here: closing publishes a fragment result to the parent manager, and errors show a
 * toast.
 */
package paywall.overlay3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import onboarding7.AppTheme
import com.gartavio.womancalendar.R
import app.ui.setStatusBarLight
import injection.Injector
import javax.inject.Inject
import kotlinx.coroutines.launch
import paywall.storyoverlay.mvi.StoryOverlaySideEffect as StoryOverlayPayWallEffect
import paywall.storyoverlay.TouchInterceptLayout as StoryOverlayPayWallContainer
import paywall.storyoverlay.mvi.StoryOverlayPayWallViewModel
import app.theme2.CloverTheme
import app.theme2.CloverThemeAccessor
import app.ui.compose.LocalGenericPayWallStyle as LocalPaywallStyle
import app.ui.compose.LocalRootView as LocalStory

class StoryOverlayPaywallFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var theme: AppTheme

    /**
     * Created lazily on first access, so viewModelFactory must already be injected, which onAttach
     * ensures.
     */
    private val viewModel by viewModels<StoryOverlayPayWallViewModel> { viewModelFactory }

    /**
     * Starts as a no-op, so touches arriving before setOnTouched is called are dropped.
     */
    private var touchListener: (MotionEvent) -> Unit = {}

    companion object {
        private const val PARAM_PAYWALL_TYPE = "param.paywall_type"

        private const val PARAM_CURRENT_ITEM_INDEX = "param.current_item_index"

        private const val RESULT_KEY = "story_overlay_paywall_request_key"

        private const val RESULT_IS_PURCHASED = "result_is_purchased"

        private const val RESULT_PAYWALL_TYPE = "result_paywall_type"

        fun newInstance(paywallType: String, currentItemIndex: Int): StoryOverlayPaywallFragment {
            val fragment = StoryOverlayPaywallFragment()
            val args = Bundle()
            args.putString(PARAM_PAYWALL_TYPE, paywallType)
            args.putInt(PARAM_CURRENT_ITEM_INDEX, currentItemIndex)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so both lateinit fields are set before any later
        // lifecycle step or the lazy view model reads them.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = StoryOverlayPayWallContainer(requireContext())
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // A missing type argument falls back to "Unknown" here, whereas sendPurchaseResult passes
        // it on as null.
        val paywallType = arguments?.getString(PARAM_PAYWALL_TYPE) ?: "Unknown"

        val composeView = ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, tying it
            // to each onCreateView/onDestroyView cycle.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                BuildStoryContent(paywallType, root)
            }
        }

        // The touch hook below reads touchListener at touch time, so a listener set after the view
        // exists still takes effect.
        root.addView(composeView)

        // Every touch on the container is forwarded to the listener set by the host
        root.onAnyTouch = { touchListener.invoke(it) }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.bringToFront()

        viewLifecycleOwner.lifecycleScope.launch {
            // Effects are collected only while the view is at least STARTED; collection is
            // cancelled on stop and restarted on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.container.sideEffectFlow.collect { handleEffect(it) }
            }
        }
    }

    fun setOnTouched(onTouched: (MotionEvent) -> Unit) {
        touchListener = onTouched
    }

    fun selectItem(index: Int) {
        viewModel.onSlideChanged(index)
    }

    private fun handleEffect(effect: StoryOverlayPayWallEffect) {
        when (effect) {
            is StoryOverlayPayWallEffect.CloseScreen -> sendPurchaseResult(effect.isPurchaseApplied)
            is StoryOverlayPayWallEffect.Error ->
                Toast.makeText(context, R.string.paywall_error_default, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Publishes on the parent fragment manager under RESULT_KEY, so only a listener registered
     * there with that key receives it.
     */
    private fun sendPurchaseResult(isPurchased: Boolean) {
        val paywallType = arguments?.getString(PARAM_PAYWALL_TYPE)
        val result = Bundle().apply {
            putBoolean(RESULT_IS_PURCHASED, isPurchased)
            putString(RESULT_PAYWALL_TYPE, paywallType)
        }
        parentFragmentManager.setFragmentResult(RESULT_KEY, result)
    }

    @Composable
    private fun BuildStoryContent(
        paywallType: String,
        root: StoryOverlayPayWallContainer,
    ) {
        // Keyed on Unit, so the type is set once when this composition enters, not on each
        // recomposition; a recreated view sets it again.
        LaunchedEffect(Unit) {
            viewModel.setPayWallType(paywallType)
        }

        CloverTheme(
            theme.themeType,
        ) {
            BuildPaywallContent(root)
        }
        setStatusBarLight(true)
    }

    @Composable
    private fun BuildPaywallContent(root: StoryOverlayPayWallContainer) {
        // createStyle runs on every recomposition here and reads the palette from inside
        // CloverTheme's content, and the container itself is exposed through LocalStory.
        CompositionLocalProvider(
            LocalPaywallStyle provides PaywallStyleFactory.createStyle(CloverThemeAccessor.colors),
            LocalStory provides root,
        ) {
            BuildPaywallScreen()
        }
    }

    @Composable
    private fun BuildPaywallScreen() {
        StoryOverlayPayWallScreen(
            viewModel = viewModel,
        )
    }
}

/*
 * Shows the overlay paywall screen inside a fragment and reports purchase results back to the
 * caller. The view is a full-size frame holding a Compose view, which draws the screen under the
 * injected theme, with a paywall style and the frame itself supplied as composition locals. The
 * paywall type from the arguments goes to the view model once, when composition starts. View-model
 * side effects are collected while the view is started: Loading becomes a fragment result and
 * Error shows a toast.
 */
package paywall.overlay2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import injection.FragmentInjector
import app.theme2.CloverTheme
import app.theme2.CloverThemeAccessor
import app.ui.WindowInsetsHelper
import com.gartavio.womancalendar.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import onboarding7.AppTheme
import app.ui.compose.LocalGenericPayWallStyle
import app.ui.compose.LocalRootView
import paywall.overlay.OverlayPayWallSideEffect
import paywall.overlay.OverlayPayWallViewModel
import paywall.overlay.ui.OverlayPayWallScreen

class OverlayPayWallFragment : Fragment() {
    companion object {}

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var theme: AppTheme

    private val viewModel: OverlayPayWallViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Must run before viewModel or theme is read, since the viewModels delegate reads
        // viewModelFactory on first access.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This frame is both the returned root view and the LocalRootView given to the
        // composition.
        val anchor = FrameLayout(requireContext())
        anchor.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        WindowInsetsHelper.applyInsetsAsPadding(anchor, false, false, false, true)

        // Falls back to "Unknown" for the view model, while sendPurchaseResult reads the argument
        // again without a fallback and can put null.
        val paywallType = arguments?.getString("param_paywall_type") ?: "Unknown"

        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { composeOverlay(paywallType, anchor) }
        }.also { anchor.addView(it) }
        return anchor
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted on the next
            // start, so effects are not handled while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.container.sideEffectFlow.collect { effect -> processEffect(effect) }
            }
        }
    }

    private fun processEffect(effect: OverlayPayWallSideEffect) {
        when (effect) {
            is OverlayPayWallSideEffect.Loading -> sendPurchaseResult(effect.value)
            is OverlayPayWallSideEffect.Error -> Toast.makeText(
                context,
                R.string.paywall_error_default,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun sendPurchaseResult(isPurchased: Boolean) {
        val type = arguments?.getString("param_paywall_type")

        // The caller listens on this request key and gets both the purchase flag and the raw
        // paywall type argument.
        setFragmentResult(
            "overlay_paywall_request_key",
            Bundle().apply {
                putBoolean("result_is_purchased", isPurchased)
                putString("result_paywall_type", type)
            }
        )
    }

    @Composable
    private fun composeOverlay(paywallType: String, anchor: FrameLayout) {
        // Keyed on Unit, so it runs only when this composition first starts, not on recomposition.
        LaunchedEffect(Unit) {
            viewModel.setPayWallType(paywallType)
        }

        CloverTheme(theme.themeType) {
            composeWithLocals(anchor)
        }
    }

    @Composable
    private fun composeWithLocals(anchor: FrameLayout) {
        CompositionLocalProvider(
            LocalGenericPayWallStyle provides PaywallStateFactory.createPaywallState(CloverThemeAccessor.colors),
            LocalRootView provides anchor
        ) {
            composeBody()
        }
    }

    @Composable
    private fun composeBody() {
        OverlayPayWallScreen(
            viewModel = viewModel,
            modifier = Modifier
                .padding(bottom = 64.dp)
        )
    }
}

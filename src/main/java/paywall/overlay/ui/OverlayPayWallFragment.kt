/*
 * Shows a Compose paywall screen inside a full-size FrameLayout, drives it with an injected view
 * model and reports purchase outcomes to the parent fragment manager. The paywall type comes from
 * the fragment arguments. It is passed to the view model when the composition starts and is sent
 * back in the result bundle. View-model side effects are collected only while the view is at least
 * STARTED: Loading effects become fragment results and Error effects show a short toast.
 */
package paywall.overlay.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.R
import app.dradario.DradarioItem
import injection.Injector
import app.theme2.CloverTheme
import app.util.InsetsUtils
import app.ui.compose.LocalGenericPayWallStyle
import app.ui.compose.LocalRootView
import javax.inject.Inject
import kotlinx.coroutines.launch
import paywall.overlay.OverlayPayWallSideEffect
import paywall.overlay.OverlayPayWallViewModel
import paywall.overlay3.PaywallStyleFactory as PayWallStyles

class OverlayPayWallFragment : Fragment() {

    @Inject
    lateinit var theme: DradarioItem

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The lazy delegate reads viewModelFactory on first access, so injection must already have run
     * by then.
     */
    private val viewModel: OverlayPayWallViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach means the factory is set before any later lifecycle step
        // can touch viewModel.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = run {
        val context = requireContext()

        val frameLayout = FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            InsetsUtils.applyPaddingInsets(this, false, false, false, true)
        }

        // A missing arguments bundle or key falls back to "Unknown", so setPayWallType never
        // receives null.
        val paywallType = arguments?.getString(PARAM_PAYWALL_TYPE) ?: PAYWALL_TYPE_UNKNOWN

        val composeView = ComposeView(requireContext())
        // The composition is disposed once the view leaves the window, so it does not outlive the
        // fragment's view.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        )

        composeView.setContent {
            // Keyed on Unit, this runs once per composition rather than on each recomposition; a
            // recreated view calls it again.
            LaunchedEffect(Unit) {
                viewModel.setPayWallType(paywallType)
            }

            CloverTheme(theme.isAvailable) {
                val style = PayWallStyles.createStyle(CloverTheme.colors)
                CompositionLocalProvider(
                    LocalGenericPayWallStyle provides style,
                    LocalRootView provides frameLayout
                ) {
                    OverlayPayWallScreen(
                        viewModel = viewModel,
                        modifier = Modifier.padding(bottom = 64.dp)
                    )
                }
            }
        }

        frameLayout.addView(composeView)
        frameLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, and it ends with the view
            // lifecycle, so effects are not handled while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.container.sideEffectFlow.collect(::handleEffect)
            }
        }
    }

    private fun sendPurchaseResult(isPurchased: Boolean) {
        // The type is read without the "Unknown" fallback, so the result carries null when the
        // argument is absent.
        val type = arguments?.getString(PARAM_PAYWALL_TYPE)
        val bundle = Bundle().apply {
            putBoolean("result_is_purchased", isPurchased)
            putString("result_paywall_type", type)
        }
        // The parent must listen on this same request key on parentFragmentManager to receive the
        // bundle.
        parentFragmentManager.setFragmentResult("overlay_paywall_request_key", bundle)
    }

    private fun handleEffect(effect: OverlayPayWallSideEffect) {
        when (effect) {
            is OverlayPayWallSideEffect.Loading -> sendPurchaseResult(effect.value)
            is OverlayPayWallSideEffect.Error -> {
                Toast.makeText(
                    context,
                    R.string.paywall_error_default,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    companion object {
        private const val PARAM_PAYWALL_TYPE = "param_paywall_type"
        private const val PAYWALL_TYPE_UNKNOWN = "Unknown"
    }
}

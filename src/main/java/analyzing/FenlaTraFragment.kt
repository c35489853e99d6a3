/*
 * Onboarding step screen that shows an animated loading percentage. The presenter drives it: it
 * calls animateProgress, and each animation frame writes the current integer to both the progress
 * indicator and a text view. Injection in onAttach must come before the presenter is first read,
 * because the presenter is built from the injected provider.
 */
package analyzing

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.fenlatra.FenlaTraView
import app.binding.ProgressBinding
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import injection.Injector
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.analyzing.mvp.FenlaTraPresenter
import moxy.ktx.moxyPresenter
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

class FenlaTraFragment : OnBoardingStepFragment(), FenlaTraView {

    @Inject
    lateinit var presenterProvider: Provider<FenlaTraPresenter>

    /**
     * The presenter is built through the injected provider, so presenterProvider must be set
     * first; onAttach makes sure of that.
     */
    override val presenter: FenlaTraPresenter by moxyPresenter { presenterProvider.get() }

    private lateinit var binding: ProgressBinding

    companion object {

        fun newInstance(toolbarConfig: OnBoardingToolbarConfig?) = FenlaTraFragment().apply {
            arguments = createArguments(toolbarConfig)
        }
    }

    /**
     * Null, so no view in this layout is offered as the toolbar container.
     */
    override val toolbarContainer: ViewGroup? = null

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so presenterProvider is initialized before any lifecycle code
        // can read the presenter delegate.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_analyzing_step_loader, container, false)
        return binding.root
    }

    override fun animateProgress(oldValue: Int, value: Int, duration: Long) {
        // Each call starts a new animator from oldValue to value. For example, 20 to 60 with a
        // duration of 1000 moves through the integers from 20 to 60 over one second.
        ValueAnimator.ofInt(oldValue, value).apply {
            setDuration(duration)
            addUpdateListener(::onAnimationUpdate)
        }.start()
    }

    private fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The cast holds because ofInt produces Int values. binding must already be inflated, so
        // frames can only arrive after onCreateView.
        binding.progressIndicator.setProgress(valueAnimator.animatedValue as Int)
        // Formats with the default locale, so 42 becomes "42" in that locale's digits.
        val placeholderText = String.format(Locale.getDefault(), "%d", valueAnimator.animatedValue)
        binding.textView3.setText(placeholderText)
    }
}

/*
 * Shows the onboarding security step, whose icon and subtitle follow the biometric type the
 * presenter reports, and whose start button asks the presenter to continue. On showPinSet a
 * PinSetupFragment is looked up or added in the activity's fragment manager under its TAG.
 * attachPinSetup then gives that fragment a listener bound to this step. showBiometricSetup only
 * re-attaches the listener to a setup fragment that is already there. When setup finishes, the
 * presenter is told to move on, and completeStep sends the step's result to the parent fragment
 * manager.
 */
package app.onboarding.pin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.GuidelineCardBinding
import injection.Injector
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.pin.mvp.SecurityPinPresenter
import com.gartavio.womancalendar.pin.setup.ui.PinSetupFragment
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import scope.ScopeResult
import securitypin.SecurityPinView

class SecurityPinStepFragment : OnBoardingStepFragment(), SecurityPinView {

    /**
     * Filled by Injector.inject in onAttach; each get() builds a presenter, which moxyPresenter
     * then keeps.
     */
    @Inject
    lateinit var presenterProvider: Provider<SecurityPinPresenter>

    private lateinit var binding: GuidelineCardBinding

    override val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * The layout's root view hosts the step toolbar.
     */
    override val toolbarContainer
        get() = binding.rootLayout

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the provider is set when the moxyPresenter
        // delegate creates the presenter.
        Injector.inject(this)
        super.onAttach(context)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_security_pin, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.startButton.setOnClickListener { presenter.onContinue() }
    }

    /**
     * Type 1 selects the face artwork and text, 2 the fingerprint ones, and any other value, such
     * as 0, the PIN variant.
     */
    override fun setBiometricType(type: Int) {
        binding.imageTwo.setImageResource(
            when (type) {
                1 -> R.drawable.ic_onboarding_face
                2 -> R.drawable.ic_onboarding_fingerprint
                else -> R.drawable.ic_onboarding_pin
            }
        )
        binding.titleText.setText(
            when (type) {
                1 -> R.string.on_boarding_security_subtitle_face_id
                2 -> R.string.on_boarding_security_subtitle_touch_id
                else -> R.string.on_boarding_security_subtitle_pin
            }
        )
    }

    override fun showPinSet() {
        // The setup fragment is added to the activity's manager, not to this fragment's child
        // manager, so the activity tracks it rather than this step.
        val supportFragmentManager = (context as AppCompatActivity).supportFragmentManager
        val tag = PinSetupFragment.TAG
        // A setup fragment found by tag is reused, so a repeated call adds no duplicate; commit
        // runs later, so a lookup made before the transaction runs finds nothing.
        val setupFragment = supportFragmentManager.findFragmentByTag(tag) as PinSetupFragment?
                ?: PinSetupFragment.newInstance(false, "Onboarding")
                        .also {
                            supportFragmentManager.beginTransaction()
                                .add(it, tag)
                                .commit()
                        }
        attachPinSetup(setupFragment)
    }

    /**
     * This re-wires the finish listener to this instance's presenter and binding. It does nothing
     * when no setup fragment was ever added.
     */
    override fun showBiometricSetup() {
        val supportFragmentManager = (context as AppCompatActivity).supportFragmentManager
        (supportFragmentManager.findFragmentByTag(PinSetupFragment.TAG) as PinSetupFragment?)?.also {
            attachPinSetup(it)
        }
    }

    override fun completeStep(result: ScopeResult) {
        // The result is stored as a Serializable under "on_boarding_step_result" and posted with
        // the shared request key for the parent to receive.
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY_ON_BOARDING_STEP,
            Bundle().apply { putSerializable("on_boarding_step_result", result) }
        )
    }

    private fun attachPinSetup(pinSetupFragment: PinSetupFragment) {
        // The anonymous listener captures this fragment, so onFinished reaches this instance's
        // presenter and binding.
        pinSetupFragment.setPinSetupListener(object : PinSetupFragment.PinSetupListener {
            override fun onFinished() {
                // The presenter is told the setup finished first, then this step's views are
                // hidden at once.
                presenter.onNext()
                binding.root.alpha = 0f
            }
        })
    }

    companion object {
        /**
         * The non-null toolbar config is stored in the arguments by createArguments.
         */
        fun newInstance(toolbarConfig: OnBoardingToolbarConfig): SecurityPinStepFragment {
            return SecurityPinStepFragment()
                .apply {
                    arguments = createArguments(toolbarConfig)
                }
        }
    }
}

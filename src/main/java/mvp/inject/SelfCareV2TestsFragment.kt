/*
 * Shows four assessment cards and passes each tap to an injected SelfCareV2TestsPresenter, then
 * carries out the navigation that presenter asks for through the view methods it overrides.
 * Dependencies are injected in onAttach, and the paywall launcher is registered in onCreate. The
 * views are wired in onViewCreated. Paywall results return to onPayWallResult, which tells the
 * presenter when the tiredness test was bought.
 */
package mvp.inject

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import assessment.Assessment as AssessmentData
import app.assistant.view.PaywallView
import app.binding.ChartBaseBinding
import app.content.scripts.ScriptTrigger as AnalyticsEvent
import app.content.scripts.EntryPoint
import app.content.scripts.SymptomScript
import app.dradario.DradarioItem
import injection.Injector
import javax.inject.Provider
import app.resources.AssistantLauncher
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.assessments.entry.ui.AssessmentEntryActivity
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import com.gartavio.womancalendar.selfcare.v2.tests.mvp.SelfCareV2TestsPresenter
import javax.inject.Inject
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class SelfCareV2TestsFragment : MvpAppCompatFragment(), PaywallView {
	@Inject
	lateinit var presenterProvider: Provider<SelfCareV2TestsPresenter>
	/**
	 * Moxy creates the presenter lazily on first access and keeps it across configuration changes;
	 * creating it reads presenterProvider, so injection has to happen first.
	 */
	private val presenter by moxyPresenter { providePresenter() }

	@Inject
	lateinit var theme: DradarioItem
	private lateinit var binding: ChartBaseBinding
	private lateinit var payWallLauncher: ActivityResultLauncher<Intent>

	override fun onAttach(context: Context) {
		// Runs before super.onAttach so presenterProvider and theme are set before any later
		// callback reads them.
		Injector.inject(this)
		super.onAttach(context)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The Activity Result API needs registration before the fragment starts; payWallLauncher
		// is lateinit, so showPaywall would throw if it ran first.
		registerPayWallLauncher()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = DataBindingUtil.inflate(
			inflater,
			R.layout.fr_selfcare_v2_tests, container, false
		)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.actionButton.setOnClickListener { v: View -> this.onFirstTestClick(v) }
		binding.cardThird.setOnClickListener { v: View -> this.onSecondTestClick(v) }
		binding.cardFirst.setOnClickListener { v: View -> this.onThirdTestClick(v) }
		binding.cardSecond.setOnClickListener { v: View -> this.onFourthTestClick(v) }
		// The dark PCOS image is used when theme.isAvailable is true and the light one otherwise.
		binding.imageThird.setImageResource(
			if (theme.isAvailable) R.drawable.img_pcos_card_dark else R.drawable.img_pcos_card_light
		)
		// The reverse_layout resource, resolved for the current configuration, picks the
		// right-to-left tiredness image.
		binding.imageFourth.setImageResource(
			if (resources.getBoolean(R.bool.reverse_layout)) R.drawable.img_tiredness_assessment_card_rtl else R.drawable.img_tiredness_assessment_card
		)
	}

	private fun providePresenter(): SelfCareV2TestsPresenter {
		return presenterProvider.get()
	}

	private fun onFirstTestClick(view: View) {
		presenter.onFirstTestSelected()
	}

	private fun onSecondTestClick(view: View) {
		presenter.onSecondTestSelected()
	}

	private fun onThirdTestClick(view: View) {
		presenter.onThirdTestSelected()
	}

	private fun onFourthTestClick(view: View) {
		presenter.onFourthTestSelected()
	}

	private fun registerPayWallLauncher() {
		payWallLauncher = registerForActivityResult<Intent, ActivityResult>(
			ActivityResultContracts.StartActivityForResult()
		) { result: ActivityResult ->
			this.onPayWallResult(
				result
			)
		}
	}

	private fun onPayWallResult(result: ActivityResult) {
		val data = result.data

		// A cancelled result or one with no Intent is ignored, and so is any result_paywall_type
		// other than "Tiredness Test".
		if (result.resultCode == Activity.RESULT_OK && data != null) {
			if ("Tiredness Test" == data.getStringExtra("result_paywall_type")) {
				presenter.onTirednessTestPurchased()
			}
		}
	}

	override fun showAssessment(assessment: AssessmentData) {
		// Returns without navigating once the fragment has no context.
		val context = context ?: return

		val assessmentIntent = AssessmentEntryActivity.createIntent(
			context, assessment
		)
		startActivity(assessmentIntent)
	}

	override fun showAssistant(assistant: SymptomScript) {
		val context = context ?: return

		val assistantIntent = AssistantLauncher.createIntent(
			context, assistant.scriptId, AnalyticsEvent.ONBOARDING_COMPLETED.analyticsName,
			EntryPoint.DIALOGS.analyticsName
		)
		startActivity(assistantIntent)
	}

	override fun showPaywall(payWallType: String) {
		// The outcome comes back through onPayWallResult. Unlike the other navigation methods,
		// requireContext throws when the fragment is detached.
		payWallLauncher.launch(ReviewPayWallActivity.createIntent(requireContext(), null, payWallType))
	}
}

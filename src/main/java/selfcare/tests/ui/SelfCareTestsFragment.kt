/*
 * A screen showing a story list and seven self-care test cards. Each card tap is forwarded to a
 * Moxy presenter, which answers through the `AssistantView` callbacks by opening an assessment
 * screen or revealing a hint. Injection runs in `onAttach`, so `presenterProvider` and `theme` are
 * set before the presenter or view setup reads them. The binding is inflated in `onCreateView` and
 * then used by `onViewCreated` and the view callbacks.
 */
package selfcare.tests.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.selfcare.main.tests.mvp.SelfCareTestsPresenter
import analytics2.EntrySource
import analytics2.OnboardingEvent
import analytics2.SymptomScript
import story.StorySource
import javax.inject.Inject
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import org.threeten.bp.LocalDate
import ui.binding.FrSelfcareTestsBinding as SelfCareTestsBinding
import assistant4.AssistantView
import onboarding7.AppTheme
import injection.FragmentInjector
import app.resources.AssistantLauncher as AssessmentNavigator

/**
 * The card click handlers receive the clicked view but never read it.
 */
@Suppress("UNUSED_PARAMETER")
class SelfCareTestsFragment : MvpAppCompatFragment(), AssistantView {

    /**
     * Moxy builds the presenter lazily through the injected provider, so this must not be read
     * before `onAttach` has run the injector.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var presenterProvider: Provider<SelfCareTestsPresenter>

    @Inject
    lateinit var theme: AppTheme

    private lateinit var binding: SelfCareTestsBinding

    override fun onAttach(context: Context) {
        // This runs before `super.onAttach`, so the injected fields are ready for every later
        // lifecycle step.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // `attachToParent` is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_selfcare_tests,
            container,
            false,
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.storyList.attachMvpDelegate(mvpDelegate)
        binding.storyList.setSource(StorySource.SELFCARE_TESTS)
        // The date is taken once when the view is created, from the system clock and default zone.
        // It is not refreshed if the day changes while the view stays alive.
        binding.storyList.setSelectedDate(LocalDate.now())

        binding.pcosTestCard.setOnClickListener { onFirstCardClick(it) }
        binding.tirednessTestCard.setOnClickListener { onSecondCardClick(it) }
        binding.dischargeTestCard.setOnClickListener { onThirdCardClick(it) }
        binding.headacheTestCard.setOnClickListener { onFourthCardClick(it) }
        binding.endometriosisTestCard.setOnClickListener { onFifthCardClick(it) }
        binding.pregnancyRiskTestCard.setOnClickListener { onSixthCardClick(it) }
        binding.menopauseTestCard.setOnClickListener { onSeventhCardClick(it) }

        // The card image follows the injected theme's dark flag, not the system night mode.
        val resPcosCardId = if (theme.isDark) {
            R.drawable.img_pcos_card_dark
        } else {
            R.drawable.img_pcos_card_light
        }
        binding.ivPcosCard.setImageResource(resPcosCardId)

        // `reverse_layout` is a boolean resource whose value depends on resource qualifiers. It
        // selects the mirrored tiredness image.
        val isReversedLayout = resources.getBoolean(R.bool.reverse_layout)
        val resTirednessCardId = if (isReversedLayout) {
            R.drawable.img_tiredness_assessment_card_rtl
        } else {
            R.drawable.img_tiredness_assessment_card
        }
        binding.ivTirednessCard.setImageResource(resTirednessCardId)
    }

    private fun onFirstCardClick(view: View?) {
        presenter.openPcosTest()
    }

    private fun onSecondCardClick(view: View?) {
        presenter.openTirednessTest()
    }

    private fun onThirdCardClick(view: View?) {
        presenter.openDischargeTest()
    }

    private fun onFourthCardClick(view: View?) {
        presenter.openHeadacheTest()
    }

    private fun onFifthCardClick(view: View?) {
        presenter.openEndometriosisTest()
    }

    private fun onSixthCardClick(view: View?) {
        presenter.openPregnancyRiskTest()
    }

    private fun onSeventhCardClick(view: View?) {
        presenter.openMenopauseTest()
    }

    override fun showAssistant(assistant: SymptomScript) {
        // `context` is null once the fragment is detached; the call then returns without starting
        // anything.
        val context = context ?: return
        // The intent carries the script id plus the analytics names of the onboarding-completed
        // event and the self-care entry source.
        val intent = AssessmentNavigator.createIntent(
                context,
                assistant.scriptId,
                OnboardingEvent.ONBOARDING_COMPLETED.analyticsName,
                EntrySource.SELF_CARE.analyticsName
            )
        startActivity(intent)
    }

    /**
     * This relies on `binding` already being inflated. A call before `onCreateView` throws
     * `UninitializedPropertyAccessException`.
     */
    override fun showAssistantHint() {
        binding.assistantHint.visibility = View.VISIBLE
    }

}

/*
 * Runs a Moxy-backed self-care screen: the fragment injects itself on attach, builds its presenter
 * lazily from an injected provider, and lets that presenter drive it through the SelfCareView
 * callbacks. Setup is ordered: the paywall result launcher is registered in onCreate, then
 * onViewCreated passes any startup action to the presenter, mounts a Compose banner and a story
 * list, and sends card clicks to the presenter. The callbacks start activities, show or hide the
 * guide section, or fill in weight and temperature text. The startup action is stored in the
 * arguments as an enum name by newInstance and read back with valueOf.
 */
package app.di.selfcare2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import app.deeplinks.BasalTemperatureEntity
import ui.basaltemp.ItemAction
import basal.inject.TemperatureFormatter
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.basal.list.ui.ZalvoTiaListActivity
import com.gartavio.womancalendar.guide.GuideContent
import com.gartavio.womancalendar.guide.GuidePdfActivity
import com.gartavio.womancalendar.landador.exercise.ui.LandadorActivity
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import com.gartavio.womancalendar.selfcare.main.mvp.SelfCarePresenter
import com.gartavio.womancalendar.weight.list.ui.WeightActivity
import binding.FrSelfcareBinding
import app.date.DateFormatter
import javax.inject.Inject
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.threeten.bp.LocalDate
import ovulation.mvp.viewstate.SelfCareView
import app.banner.slot.renderSlotM
import story.StorySource
import app.dradario.DradarioItem
import cycle.types.AddItemType
import app.payments.WeightEntity
import app.weight.format.WeightAction
import app.weight.format.WeightFormatter

/**
 * Self-care screen: shows the latest weight and basal temperature, opens the Landador, weight,
 * temperature and guide screens, and routes paywall results back to the presenter.
 */
class SelfCareFragment : MvpAppCompatFragment(), SelfCareView {

    @Inject
    lateinit var theme: DradarioItem

    @Inject
    lateinit var presenterProvider: javax.inject.Provider<SelfCarePresenter>

    /**
     * The moxyPresenter factory calls presenterProvider.get(), so the injected provider must
     * already be set when the presenter is first used.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so theme and presenterProvider are set before any
        // later lifecycle step can read them.
        injection.Injector.inject(this)
        super.onAttach(context)
    }

    private lateinit var binding: FrSelfcareBinding
    private lateinit var payWallLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult has to be called before the fragment starts, and doing it here
        // means payWallLauncher is ready before launchPayWall can use it.
        registerPayWallLauncher()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_selfcare, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so when the view is recreated the stored argument
        // action is sent to the presenter again.
        restoreSelfCareAction()

        // The composition is disposed when the view tree's lifecycle is destroyed, which ties it
        // to the fragment's view rather than to the fragment itself.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.composeView.setContent {
            renderSlotM(theme) { }
        }

        // The story list gets the fragment's Moxy delegate before its source and date are set, and
        // the date is today's date at the moment the view is created.
        binding.storyList.attachMvpDelegate(mvpDelegate)
        binding.storyList.setSource(StorySource.SELFCARE)
        binding.storyList.setSelectedDate(LocalDate.now())

        binding.card3.setOnClickListener { presenter.onLandadorClicked() }
        binding.card4.setOnClickListener { presenter.onWeightClicked() }
        binding.card1.setOnClickListener { presenter.onBasalTemperatureClicked() }
        binding.cvGuide.setOnClickListener { presenter.onSelfCareInfoClicked() }
    }

    private fun restoreSelfCareAction() {
        // A missing key leaves action null, so nothing is sent. A stored name that matches no
        // AddItemType constant makes valueOf throw IllegalArgumentException.
        val action = arguments?.getString(KEY_SELF_CARE_ACTION)
            ?.let(AddItemType::valueOf)
        if (action != null) presenter.setSelfCareAction(action)
    }

    private fun registerPayWallLauncher() {
        // Only a successfully finished Landador paywall continues the Landador flow
        payWallLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val paywallKey = result.data?.getStringExtra("result_paywall_type")
            // For example, RESULT_OK with the extra "Landador Notification" reaches
            // onLandadorRequested. RESULT_CANCELED, a missing extra or any other key returns
            // early.
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            if (paywallKey != "Landador" && paywallKey != "Landador Notification") return@registerForActivityResult
            presenter.onLandadorRequested()
        }
    }

    override fun launchAddBasalTemperature() {
        // Each launch method skips the launch with no error when the fragment has no context.
        context
            ?.also { startActivity(ZalvoTiaListActivity.createIntent(it, ItemAction.ADD)) }
    }

    override fun launchBasalTemperature() {
        context
            ?.also { startActivity(ZalvoTiaListActivity.createIntent(it)) }
    }

    override fun launchZenleVex() {
        context?.also { context ->
            startActivity(
                GuidePdfActivity.buildIntent(context, GuideContent.GuideKind)
            )
        }
    }

    override fun launchAddWeight() {
        context
            ?.also { startActivity(WeightActivity.buildIntent(it, WeightAction.ADD)) }
    }

    override fun manageGuideVisibility(isVisible: Boolean) {
        // The label and the card are hidden together, and GONE removes them from the layout so
        // they take no space.
        binding.tvEbooks.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.cvGuide.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun launchLandador() {
        context?.also {
            startActivity(Intent(it, LandadorActivity::class.java))
        }
    }

    override fun launchWeight() {
        context?.also {
            startActivity(Intent(it, WeightActivity::class.java))
        }
    }

    override fun updateWeightInfo(weight: WeightEntity?, isMetricSystem: Boolean) {
        // When the fragment is detached the method returns without touching the views. A null
        // weight clears both texts.
        val context = this.context ?: return
        if (weight == null) {
            binding.text3.text = null
            binding.note.text = null
        } else {
            // Only the date part of createdAt is shown, because it is converted to a LocalDate
            // first.
            binding.text3.text = DateFormatter.formatDateYearOptional(
                context, weight.createdAt.toLocalDate(), false
            )
            binding.note.text =
                WeightFormatter.formatWeightWithUnit(context, weight.value, isMetricSystem)
        }
    }

    override fun updateBasalTemperatureInfo(
        basalTemperature: BasalTemperatureEntity?,
        isMetricSystem: Boolean
    ) {
        val context = this.context ?: return
        if (basalTemperature == null) {
            binding.text4.text = null
            binding.description.text = null
        } else {
            // As with weight, only the date part of dateTime is shown, while the value's unit
            // follows isMetricSystem.
            binding.text4.text = DateFormatter.formatDateYearOptional(
                context, basalTemperature.dateTime.toLocalDate(),
                false
            )
            binding.description.text =
                TemperatureFormatter.formatForDisplay(context, basalTemperature.value, isMetricSystem)
        }
    }

    override fun launchPayWall(payWallType: String) {
        // No target intent is passed, so the result comes back only through payWallLauncher.
        launchPayWall(payWallType, null)
    }

    private fun launchPayWall(type: String, targetIntent: Intent? = null) {
        // requireContext throws IllegalStateException when the fragment is detached, unlike the
        // context?.also launches above.
        val context = requireContext()
        val payWallIntent = ReviewPayWallActivity.createIntent(context, targetIntent, type)
        payWallLauncher.launch(payWallIntent)
    }

    companion object {

        private const val KEY_SELF_CARE_ACTION = "self_care_action"

        /**
         * A null action leaves the bundle empty, so restoreSelfCareAction finds no key.
         */
        fun newInstance(selfCareAction: AddItemType?): SelfCareFragment {
            return SelfCareFragment().also {
                it.arguments = Bundle().also { args ->
                    selfCareAction?.also { item -> args.putString(KEY_SELF_CARE_ACTION, item.name) }
                }
            }
        }
    }
}

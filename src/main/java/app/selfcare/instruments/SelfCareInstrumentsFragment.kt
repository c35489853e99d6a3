/*
 * Screen of self-care tools: a story list plus buttons for the PDF report, Landador, weight and
 * basal temperature entries, with the latest weight and temperature shown on it. Button clicks
 * only forward to SelfCareInstrumentsPresenter, and the screen acts when the TrackingView and
 * ReportView callbacks overridden here are called. Report generation is handed to a separate
 * ReportGeneratePresenter. A paywall launcher is registered in onCreate, and its result is sent
 * back to the presenter according to the paywall type.
 */
package app.selfcare.instruments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ShareCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import app.torronix.ShortcutAction as CycleAction
import app.ui.helpers.fadeIn
import app.ui.utils.fadeWithEndAction
import com.gartavio.womancalendar.basal.list.ui.ZalvoTiaListActivity
import app.deeplinks.BasalTemperatureEntity
import app.report.model.ReportView
import binding.FrSelfcareInstrumentsBinding
import com.gartavio.womancalendar.landador.exercise.ui.LandadorActivity
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import com.gartavio.womancalendar.report.mvp.ReportGeneratePresenter
import com.gartavio.womancalendar.root.ui.RootActivity
import app.navigation.MenuSection as RootTab
import com.gartavio.womancalendar.selfcare.main.instruments.mvp.SelfCareInstrumentsPresenter
import story.StorySource
import tracking.TrackingView
import basal.inject.TemperatureFormatter
import app.weight.format.WeightFormatter
import app.date.DateFormatter
import weight.WeightEntity
import com.gartavio.womancalendar.weight.list.ui.WeightActivity
import injection.FragmentInjector
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.threeten.bp.LocalDate
import javax.inject.Inject
import javax.inject.Provider

class SelfCareInstrumentsFragment : MvpAppCompatFragment(), TrackingView, ReportView {

    @Inject
    lateinit var presenterProvider: Provider<SelfCareInstrumentsPresenter>

    /**
     * Moxy runs this lambda only when it has to create the presenter, so presenterProvider must
     * already be injected by then.
     */
    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    @Inject
    lateinit var reportPresenterProvider: Provider<ReportGeneratePresenter>

    private val reportPresenter by moxyPresenter {
        reportPresenterProvider.get()
    }

    private lateinit var binding: FrSelfcareInstrumentsBinding

    private lateinit var payWallLauncher: ActivityResultLauncher<Intent>

    /**
     * Injection happens before super.onAttach, so the provider fields are set before Moxy can
     * create presenters in onCreate. Reading them earlier would throw
     * UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult must be called before the fragment reaches the created state,
        // which is why registration happens here and not when the paywall is shown.
        registerPayWallLauncher()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_selfcare_instruments, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attaching the fragment's Moxy delegate ties the story list's presenters to this
        // fragment's lifecycle. Source and date pick the self-care tool stories for today.
        binding.lvInstrumentStories.apply {
            attachMvpDelegate(this@SelfCareInstrumentsFragment.mvpDelegate)
            setSource(StorySource.SELFCARE_TOOLS)

            setSelectedDate(LocalDate.now())
        }

        binding.btnSelfcareInstrumentPdf.setOnClickListener { presenter.onPdfClick() }
        binding.btnSelfcareInstrumentLandador.setOnClickListener { presenter.onLandadorClick() }
        binding.btnSelfcareInstrumentWeight.setOnClickListener { presenter.onWeightClick() }
        binding.btnSelfcareInstrumentBasal.setOnClickListener { presenter.onBasalTemperatureClick() }
    }

    override fun openLandador() {
        // When the fragment is detached, context is null and the request is silently ignored, as
        // in openBasalTemperature and openWeight.
        context?.let {
            startActivity(Intent(it, LandadorActivity::class.java))
        }
    }

    /**
     * Reverses hideLoading: makes the content visible and interactive again.
     */
    private fun showContent() {
        binding.srlInstruments.apply {
            isVisible = true
            isEnabled = true
        }
    }

    override fun openBasalTemperature() {
        context?.let {
            startActivity(ZalvoTiaListActivity.createIntent(it))
        }
    }

    override fun openWeight() {
        context?.let {
            startActivity(Intent(it, WeightActivity::class.java))
        }
    }

    /**
     * Works only inside a RootActivity that is not finishing: the action is wrapped in an intent
     * and RootActivity switches to the MY_CYCLE tab with it. With any other host the request is
     * dropped.
     */
    private fun openMyCycle(myCycleAction: CycleAction) {
        activity?.let {
            if (!it.isFinishing && it is RootActivity) {
                val intent = RootActivity.createIntent(it, myCycleAction)
                (it as RootActivity).openTab(RootTab.MY_CYCLE, intent)
            }
        }
    }

    override fun openEditCyclePdf() {
        openMyCycle(CycleAction.EDIT_CYCLE_PDF)
    }

    override fun openReportLink(reportLink: Uri) {
        shareReport(reportLink)
    }

    /**
     * Leads to the same place as openEditCyclePdf, the MY_CYCLE tab with EDIT_CYCLE_PDF.
     */
    override fun showReport() {
        openEditCyclePdf()
    }

    override fun showWeight(weight: WeightEntity?, isMetricSystem: Boolean) {
        // Returns without touching the views when detached. A null weight clears both texts, so an
        // old value is not left on screen.
        val context = context ?: return

        if (weight != null) {
            binding.tvWeightDate.text = DateFormatter.formatDateYearOptional(context, weight.createdAt.toLocalDate(), false)
            binding.tvWeightValue.text = WeightFormatter.formatWeightWithUnit(context, weight.value, isMetricSystem)
        } else {
            binding.tvWeightDate.text = null
            binding.tvWeightValue.text = null
        }
    }

    override fun showBasalTemperature(basalTemperature: BasalTemperatureEntity?, isMetricSystem: Boolean) {
        // Same pattern as showWeight: no change while detached, and null clears the date and the
        // value.
        val context = context ?: return

        if (basalTemperature != null) {
            binding.tvZalvoTiaDate.text =
                DateFormatter.formatDateYearOptional(context, basalTemperature.createdAt.toLocalDate(), false)
            binding.tvZalvoTiaValue.text =
                TemperatureFormatter.formatForDisplay(context, basalTemperature.value, isMetricSystem)
        } else {
            binding.tvZalvoTiaDate.text = null
            binding.tvZalvoTiaValue.text = null
        }
    }

    override fun generateReport() {
        reportPresenter.generateReport()
    }

    override fun showPaywall(payWallType: String) {
        // requireContext throws if the fragment is detached. The paywall's answer comes back
        // through payWallLauncher to onPayWallResult.
        val context = requireContext()
        val intent = ReviewPayWallActivity.createIntent(context, null, payWallType)
        payWallLauncher.launch(intent)
    }

    // Hides the content while the report is being generated; the report presenter calls this as it starts
    override fun hideLoading() {
        binding.srlInstruments.apply {
            isInvisible = true
            isEnabled = false
        }
        binding.progressBar.fadeIn()
    }

    override fun showLoading() {
        // The progress bar fades out first, and the list is restored and enabled again by
        // showContent only when the fade ends.
        binding.progressBar.fadeWithEndAction(false) { showContent() }
    }

    override fun showErrorMessage() {
        Toast.makeText(context, R.string.statistics_cycle_error_default, Toast.LENGTH_SHORT).show()
    }

    private fun shareReport(reportLink: Uri) {
        // The PDF goes to the system share chooser with the application/pdf type. Nothing happens
        // if there is no activity or it is finishing.
        activity?.apply {
            if (!isFinishing) {
                ShareCompat.IntentBuilder(this)
                    .setType("application/pdf")
                    .setStream(reportLink)
                    .startChooser()
            }
        }
    }

    private fun registerPayWallLauncher() {
        payWallLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { onPayWallResult(it) }
    }

    private fun onPayWallResult(result: ActivityResult) {
        // Example: RESULT_OK with "Landador Notification" calls onLandadorAdvanced, and RESULT_OK
        // with "PDF SelfCare" calls onPdfAdvanced. A cancelled result, a missing extra or any
        // other type does nothing.
        val paywallType = result.data?.getStringExtra("result_paywall_type")
        when {
            result.resultCode == Activity.RESULT_OK && paywallType != null -> when (paywallType) {
                "Landador", "Landador Notification" -> presenter.onLandadorAdvanced()
                "PDF SelfCare" -> presenter.onPdfAdvanced()
            }
        }
    }
}

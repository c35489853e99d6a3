/*
 * Fragment for the self-care instruments screen. It forwards taps on four cards to a presenter and
 * shows the latest weight and basal temperature rows. Its view callbacks open other activities,
 * share a PDF report, or launch a paywall whose result goes back to the presenter. Two Moxy
 * presenters are built lazily from injected providers, so injection in onAttach has to come before
 * their first use. The paywall launcher is registered in onCreate and the binding is set in
 * onCreateView. Methods that touch either one need those steps to have run.
 */
package selfcare.instruments.ui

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
import androidx.databinding.DataBindingUtil
import app.binding.AbstractStatsBinding
import app.date.DateFormatter
import app.deeplinks.BasalTemperatureEntity
import app.torronix.ShortcutAction
import app.navigation.MenuSection
import app.payments.WeightEntity
import app.ui.helpers.fadeByFlagWithEnd as fadeWithAction
import app.ui.helpers.fadeIn
import app.weight.format.WeightFormatter
import basal.inject.TemperatureFormatter
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.basal.list.ui.ZalvoTiaListActivity
import com.gartavio.womancalendar.landador.exercise.ui.LandadorActivity
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import com.gartavio.womancalendar.report.mvp.ReportGeneratePresenter
import com.gartavio.womancalendar.root.ui.RootActivity
import com.gartavio.womancalendar.selfcare.v2.instruments.mvp.SelfCareV2InstrumentsPresenter
import com.gartavio.womancalendar.weight.list.ui.WeightActivity
import injection.Injector
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.MoxyKtxDelegate
import selfcare.instruments.mvp.SelfCareV2InstrumentsView

class SelfCareInstrumentsFragment : MvpAppCompatFragment(), SelfCareV2InstrumentsView {
    /**
     * Set by Injector.inject in onAttach and read only inside the presenter delegate's factory.
     */
    @Inject
    lateinit var presenterProvider: Provider<SelfCareV2InstrumentsPresenter>

    @Inject
    lateinit var reportPresenterProvider: Provider<ReportGeneratePresenter>

    /**
     * The delegate calls the factory only when mvpDelegate has no presenter under this tag; the
     * class name plus ".presenter" keeps the two presenters' tags apart.
     */
    private val reportPresenter: ReportGeneratePresenter by MoxyKtxDelegate(
        mvpDelegate,
        ReportGeneratePresenter::class.java.name + ".presenter"
    ) {
        reportPresenterProvider.get()
    }

    private val presenter: SelfCareV2InstrumentsPresenter by MoxyKtxDelegate(
        mvpDelegate,
        SelfCareV2InstrumentsPresenter::class.java.name + ".presenter"
    ) {
        presenterProvider.get()
    }

    /**
     * Assigned in onCreateView; any binding access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AbstractStatsBinding

    /**
     * Assigned in onCreate; showPayWall before that would throw.
     */
    private lateinit var payWallLauncher: ActivityResultLauncher<Intent>

    /**
     * Undoes what hideLoading does to the title.
     */
    private fun showContent() {
        binding.titleText.setVisibility(View.VISIBLE)
        binding.titleText.setEnabled(true)
    }

    private fun openMyCycle(action: ShortcutAction?) {
        val activity = activity
        // Only a RootActivity can switch tabs; with no activity, a finishing one or another host,
        // nothing happens.
        if (activity == null || activity.isFinishing || activity !is RootActivity) {
            return
        }
        val intent = RootActivity.createIntent(activity, action)
        activity.openTab(MenuSection.MY_CYCLE, intent)
    }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach, so the providers are ready before any later lifecycle
        // step asks the delegates for a presenter.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Activity Result API needs registration before the fragment is started, so it is done
        // here rather than when a paywall is shown.
        registerPayWallLauncher()
    }

    private fun registerPayWallLauncher() {
        payWallLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult -> onPayWallResult(activityResult) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fr_selfcare_v2_instruments, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click handlers' names do not follow the card order, but each one forwards to the
        // presenter callback for the same card, for example thirdCard to onThirdCardClicked.
        binding.thirdCard.setOnClickListener { v -> onPrimaryClick(v) }
        binding.secondCard.setOnClickListener { v -> onSecondaryClick(v) }
        binding.fourthCard.setOnClickListener { v -> onTertiaryClick(v) }
        binding.firstCard.setOnClickListener { v -> onQuaternaryClick(v) }
    }

    private fun onPrimaryClick(v: View?) {
        presenter.onThirdCardClicked()
    }

    private fun onSecondaryClick(v: View?) {
        presenter.onSecondCardClicked()
    }

    private fun onTertiaryClick(v: View?) {
        presenter.onFourthCardClicked()
    }

    private fun onQuaternaryClick(v: View?) {
        presenter.onFirstCardClicked()
    }

    private fun onPayWallResult(activityResult: ActivityResult) {
        val data = activityResult.data
        // A missing result Intent or a missing "result_paywall_type" extra both give null.
        val payWallType = if (data == null) null else data.getStringExtra("result_paywall_type")
        // A cancelled paywall or one with no type returns without telling the presenter.
        if (activityResult.resultCode != Activity.RESULT_OK || payWallType == null) {
            return
        }
        // Both Landador paywall sources share one presenter callback. Any unlisted type is ignored.
        when (payWallType) {
            "Landador", "Landador Notification" -> presenter.onLandadorPayWallResult()
            "PDF SelfCare" -> presenter.onPdfPayWallResult()
        }
    }

    override fun openReportLink(reportLink: Uri) {
        val activity = activity
        if (activity == null || activity.isFinishing) {
            return
        }
        // Opens the system chooser to share the report URI as a PDF; a detached or finishing host
        // skips it.
        ShareCompat.IntentBuilder(activity)
            .setType("application/pdf")
            .setStream(reportLink).startChooser()
    }

    override fun showReport() {
        // Reuses openMyCycle, so the report is shown only when hosted in a RootActivity.
        openMyCycle(ShortcutAction.EDIT_CYCLE_PDF)
    }

    override fun showErrorMessage() {
        Toast.makeText(getContext(), R.string.statistics_cycle_error_default, Toast.LENGTH_SHORT)
            .show()
    }

    override fun showProgress() {
        val context = context
        if (context != null) {
            startActivity(Intent(context, WeightActivity::class.java))
        }
    }

    override fun hideProgress() {
        reportPresenter.generateReport()
    }

    override fun showWeight(weightEntity: WeightEntity?, isMetricSystem: Boolean) {
        // Returns if detached; a null entity clears both weight rows instead of leaving old
        // values.
        val context = context ?: return
        if (weightEntity != null) {
            val formattedDate = DateFormatter.formatDateYearOptional(
                context,
                weightEntity.dateTime.toLocalDate(), false
            )
            binding.valueThree.setText(formattedDate)
            val weight = WeightFormatter.formatWeightWithUnit(
                context,
                weightEntity.value, isMetricSystem
            )
            binding.valueSeven.setText(weight)
        } else {
            binding.valueThree.setText(null)
            binding.valueSeven.setText(null)
        }
    }

    override fun clearInput() {
        val context = context
        if (context != null) {
            startActivity(Intent(context, LandadorActivity::class.java))
        }
    }

    override fun showBasalTemperature(basalTemperatureEntity: BasalTemperatureEntity?, isMetricSystem: Boolean) {
        // Works like showWeight: the date goes into valueFour and the formatted temperature into
        // valueOne, and a null entity clears both.
        val context = context ?: return
        if (basalTemperatureEntity != null) {
            val valueRow1 = DateFormatter.formatDateYearOptional(
                context,
                basalTemperatureEntity.dateTime
                    .toLocalDate(), false
            )
            binding.valueFour.setText(valueRow1)
            val valueRow2 = TemperatureFormatter.formatForDisplay(
                context,
                basalTemperatureEntity.value,
                isMetricSystem
            )
            binding.valueOne.setText(valueRow2)
        } else {
            binding.valueFour.setText(null)
            binding.valueOne.setText(null)
        }
    }

    override fun showPayWall(payWallType: String) {
        // requireContext throws when the fragment is not attached, unlike the methods here that
        // quietly return.
        val context = requireContext()
        val intent = ReviewPayWallActivity.createIntent(
            context, null,
            payWallType
        )
        // The result comes back through onPayWallResult.
        payWallLauncher.launch(intent)
    }

    override fun showInputError() {
        val context = context
        if (context != null) {
            startActivity(
                ZalvoTiaListActivity.createIntent(
                    context
                )
            )
        }
    }

    override fun showLoading() {
        // Passes showContent to the fade helper as its action, so the title comes back together
        // with the progress bar's fade.
        binding.progressBar.fadeWithAction(false) { showContent() }
    }

    override fun hideLoading() {
        // INVISIBLE keeps the title's layout space, and disabling it blocks taps while the
        // progress bar fades in.
        binding.titleText.setVisibility(View.INVISIBLE)
        binding.titleText.setEnabled(false)
        binding.progressBar.fadeIn()
    }
}

/*
 * Shows a profile statistics screen with a header (nickname, avatar, membership), average cycle
 * and period lengths, a milestone list, several chart cards and a PDF export card. Clicks are
 * forwarded to ProfileCycleStatPresenter, and report generation is started on
 * ReportGeneratePresenter; the view callbacks implemented here show progress, share the returned
 * PDF link, open other screens or show an error. Setup must run in order: injection in onAttach,
 * result launchers in onCreate, then view wiring in onViewCreated, which hands those launchers to
 * the cards. Results from launched activities come back to handlers that refresh the header or the
 * cycle lengths card.
 */
package app.profile.stats

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.calendar.edit.ui.CalendarEditActivity
import com.gartavio.womancalendar.milestone.detail.ui.MilestoneDetailActivity
import com.gartavio.womancalendar.partner.code.ui.PartnerCodeActivity
import com.gartavio.womancalendar.partner.connected.ui.PartnerConnectedActivity
import com.gartavio.womancalendar.partner.intro.ui.PartnerIntroActivity
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import com.gartavio.womancalendar.report.mvp.ReportGeneratePresenter
import com.gartavio.womancalendar.root.ui.RootActivity
import com.gartavio.womancalendar.settings.profile.ui.ProfileSettingsActivity
import com.gartavio.womancalendar.settings.stats.mvp.ProfileCycleStatPresenter
import cyclestats.CycleStatsActions
import app.analytics.events.AnalyticsSource as CycleScreen
import app.profile.view.ProfileView
import app.torronix.ShortcutAction as CycleAction
import cycle.tracking.MilestoneProgress
import app.navigation.MenuSection as RootTab
import milestone.ui.MilestonesSection
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import partner.PartnerCodeSource
import onboarding7.AvatarType
import onboarding7.AppTheme
import ui.binding.FrProfileCycleStatFragmentBinding
import app.ui.helpers.getColorAttr
import app.ui.helpers.fadeIn
import app.ui.helpers.fadeOutGone
import app.ui.profile.SectionType as ChartSource
import app.ui.profile.SectionType
import app.profile.ui.avatarDrawable
import injection.FragmentInjector
import settings.profile.ui.ProfileAppSettingsFragment
import app.theme2.CloverTheme as ThemeContent
import profileui.ProfileScreen
import javax.inject.Inject
import javax.inject.Provider as PresenterFactory
import app.report.model.ReportView

class ProfileCycleStatFragment : MvpAppCompatFragment(), ProfileView, CycleStatsActions, ReportView {

    /**
     * Both presenters are built from injected providers, so the provider fields must be set before
     * either delegate first runs its lambda.
     */
    private val reportPresenter: ReportGeneratePresenter by moxyPresenter {
        reportPresenterProvider.get()
    }

    private val presenter: ProfileCycleStatPresenter by moxyPresenter {
        presenterProvider.get()
    }

    private lateinit var binding: FrProfileCycleStatFragmentBinding
    private lateinit var profileEditLauncher: ActivityResultLauncher<Intent>
    private lateinit var calendarEditLauncher: ActivityResultLauncher<Intent>
    private lateinit var paywallLauncher: ActivityResultLauncher<Intent>

    @Inject
    lateinit var presenterProvider: PresenterFactory<ProfileCycleStatPresenter>
    @Inject
    lateinit var reportPresenterProvider: PresenterFactory<ReportGeneratePresenter>
    @Inject
    lateinit var theme: AppTheme

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit providers are filled before
        // anything can ask the moxyPresenter delegates for a presenter; reading them earlier
        // throws UninitializedPropertyAccessException.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Result launchers have to be registered while the fragment is being created; registering
        // after it has started throws. This also guarantees they exist before setupCardViews
        // passes them on.
        registerActivityLaunchers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_profile_cycle_stat_fragment,
            container,
            false,
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so partner mode state is reloaded after returning from any
        // launched screen.
        presenter.refreshPartnerModeState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setOnMenuItemClickListener(::onMenuItemSelected)
        binding.toolbar.setNavigationOnClickListener { onBackClicked() }
        binding.btnBack.setOnClickListener { onProfileClicked() }
        binding.cvPDF.setOnClickListener { onPdfCardClicked() }

        // Ties disposal of the composition to the fragment's view lifecycle rather than to window
        // detachment.
        binding.composeTheme.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        binding.composeTheme.setContent {
            ProfileCycleStatContent(theme)
        }

        setupCardViews()
    }

    private fun setupCardViews() {
        // The fragment's delegate, taken before the cards' scopes are entered
        val delegate = mvpDelegate
        // This card receives both the paywall and calendar edit launchers; its paywall results
        // come back through onPaywallResult.
        binding.cycleLengthsCard.apply {
            initMvpDelegate(delegate)
            setSource(SectionType.PROFILE)
            setPayWallLauncher(paywallLauncher)
            setCalendarEditLauncher(calendarEditLauncher)
        }
        binding.selneRoCard.apply {
            initMvpDelegate(delegate)
            setCalendarEditLauncher(calendarEditLauncher)
        }
        binding.lansaNexCard.apply {
            attachMvpDelegate(delegate)
            setSource(ChartSource.PROFILE)
        }
        binding.btnNoCycles.apply {
            setOnClickListener { onNoCyclesProfileClicked() }
        }
    }

    /**
     * Each of the three chart cards is asked to reload its own data; nothing else on screen
     * changes here.
     */
    override fun showLoading() {
        binding.lansaNexCard.refreshHistory()
        binding.selneRoCard.reloadData()
        binding.cycleLengthsCard.showLoading()
    }

    /**
     * The premium button is made INVISIBLE rather than GONE, so it keeps its layout space, and is
     * disabled so it cannot be pressed while the progress bar shows.
     */
    private fun showProgress() {
        with(binding) {
            btnPremium.visibility = View.INVISIBLE
            btnPremium.isEnabled = false
            progressBar.fadeIn()
        }
    }

    private fun hideReportProgress() {
        // The button is restored in the lambda passed to fadeOutGone.
        binding.progressBar.fadeOutGone {
            binding.btnPremium.visibility = View.VISIBLE
            binding.btnPremium.isEnabled = true
        }
    }

    private fun showError() {
        Toast.makeText(context, R.string.statistics_cycle_error_default, Toast.LENGTH_SHORT).show()
    }

    override fun showPremiumOffer() {
        openPartnerIntro()
    }

    private fun showReportLink(reportLink: Uri) {
        sharePdfReport(reportLink)
    }

    /**
     * Starts PDF report generation on the report presenter; the result arrives through
     * openReportLink, showReport or showErrorMessage.
     */
    override fun hideContent() {
        reportPresenter.generateReport()
    }

    override fun hideProgress() {
        openAppSettings()
    }

    override fun hideLoading() {
        showProgress()
    }

    override fun openReportLink(reportLink: Uri) {
        // Each report outcome first removes the progress bar and re-enables the premium button
        // before acting.
        hideReportProgress()
        showReportLink(reportLink)
    }

    override fun showReport() {
        hideReportProgress()
        openEditCyclePdf()
    }

    override fun showErrorMessage() {
        hideReportProgress()
        showError()
    }

    /**
     * The flag works inversely for the cards: true shows only the empty-data card and hides the
     * PDF card and all three chart cards; false does the opposite.
     */
    override fun setVisible(isVisible: Boolean) {
        with(binding) {
            cvPDF.isVisible = !isVisible
            lansaNexCard.isVisible = !isVisible
            selneRoCard.isVisible = !isVisible
            cycleLengthsCard.isVisible = !isVisible
            cvEmptyData.isVisible = isVisible
        }
    }

    /**
     * A zero average is shown as a dash instead of a day count; for example 0 and 5 display as "–"
     * and the plural "days" string formatted with 5.
     */
    override fun showCycleStats(avgCycleLength: Int, avgPeriodLength: Int) {
        binding.tvAvgCycle.text =
            if (avgCycleLength == 0) "–" else formatDays(avgCycleLength)
        binding.tvAvgPeriod.text =
            if (avgPeriodLength == 0) "–" else formatDays(avgPeriodLength)
    }

    override fun openEditCyclePdf() {
        openMyCycleAction(CycleAction.EDIT_CYCLE_PDF)
    }

    private fun openPartnerIntro() {
        startActivity(
            PartnerIntroActivity.createIntent(requireContext(), PartnerCodeSource.SETTINGS),
        )
    }

    override fun showHint() {
        startActivity(
            PartnerConnectedActivity.createIntent(requireContext(), PartnerCodeSource.SETTINGS),
        )
    }

    /**
     * A null nickname falls back to the default name string and is used for both the collapsing
     * toolbar title and the nickname view. A null avatar leaves the current image untouched.
     */
    override fun showProfile(
        nickname: String?,
        avatarType: AvatarType?,
        isPremium: Boolean,
    ) {
        val displayName = nickname ?: getString(R.string.settings_profile_name_default)
        binding.collapsingToolbar.title = displayName
        binding.tvNickname.apply {
            text = displayName
            setOnClickListener(::onNicknameClicked)
        }
        avatarType?.let { binding.ivAvatar.setImageResource(it.avatarDrawable()) }
        binding.tvMembership.apply {
            if (isPremium) setText(R.string.settings_premium_member)
            else setText(R.string.settings_free_member)
        }
        // Premium users get the accent color and others the fourth text color; the same tint is
        // applied to both premium icons.
        val color = requireContext().getColorAttr(
            if (isPremium) R.attr.colorAccent
            else R.attr.textFourthlyColor,
        )
        val colorTint = ColorStateList.valueOf(color)
        binding.ivPremium.imageTintList = colorTint
        binding.ivPremiumBadge.imageTintList = colorTint
    }

    override fun showMilestones(milestones: List<MilestoneProgress>) {
        // Each call replaces the composition content, so the list always reflects the latest
        // milestones passed in.
        binding.composeMilestones.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        binding.composeMilestones.setContent {
            MilestonesContent(
                milestones = milestones,
            )
        }
    }

    override fun setBadgeVisibility(
        isVisible: Boolean,
        isBadgeVisible: Boolean,
    ) {
        // When isVisible is false the navigation icon is removed, which also removes the toolbar's
        // navigation click target. Otherwise the dot variant is chosen when isBadgeVisible is
        // true.
        binding.toolbar.navigationIcon = if (isVisible) {
            ContextCompat.getDrawable(
                requireContext(),
                if (isBadgeVisible) R.drawable.ic_partner_mode_dot else R.drawable.ic_partner_mode,
            )
        } else {
            null
        }
    }

    override fun openPremiumSource(source: CycleScreen?) {
        // A null source returns from the method via the elvis operator before any intent is built
        // or launched.
        val intent = CalendarEditActivity.createIntent(
            context = requireContext(),
            source = source ?: return,
        )
        calendarEditLauncher.launch(intent)
    }

    override fun showCongrats() {
        startActivity(
            PartnerCodeActivity.createIntent(requireContext(), PartnerCodeSource.SETTINGS),
        )
    }

    /**
     * The paywall is launched for a result so onPaywallResult can react to a successful purchase.
     */
    override fun showPayWall(payWallType: String) {
        val intent = ReviewPayWallActivity.createIntent(requireContext(), null, payWallType)
        paywallLauncher.launch(intent)
    }

    private fun openAppSettings() {
        // Replacing the container and adding to the back stack lets the back button return to this
        // fragment.
        val transaction = parentFragmentManager.beginTransaction()
        transaction.replace(R.id.frContainer, ProfileAppSettingsFragment.newInstance())
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun close() {
        // Launched for a result so the profile header is reloaded when the settings screen closes.
        profileEditLauncher.launch(Intent(requireContext(), ProfileSettingsActivity::class.java))
    }

    private fun onNoCyclesProfileClicked() {
        presenter.showSource(CycleScreen.NO_CYCLES_PROFILE)
    }

    /**
     * Does nothing when there is no activity, when it is finishing, or when it is not a
     * RootActivity; otherwise it switches RootActivity to the my-cycle tab with the given action.
     */
    private fun openMyCycleAction(myCycleAction: CycleAction) {
        activity?.let {
            if (!it.isFinishing && it is RootActivity) {
                val intent = RootActivity.createIntent(it, myCycleAction)
                it.openTab(RootTab.MY_CYCLE, intent)
            }
        }
    }

    /**
     * Only the settings item is consumed; returning false for any other id leaves that item to
     * other handlers.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_settings -> {
                presenter.onPinClicked()
                return true
            }
            else -> {
                return false
            }
        }
    }

    private fun onBackClicked() {
        presenter.onPartnerModeClicked()
    }

    private fun onProfileClicked() {
        presenter.onInfoClicked()
    }

    private fun onPdfCardClicked() {
        presenter.onExportPdfClicked()
    }

    @Composable
    private fun ProfileCycleStatContent(theme: AppTheme) {
        // Settings clicks inside the composed screen are given an empty handler.
        ProfileScreen(
            theme,
            onSettingsClick = {},
        )
    }

    /**
     * Uses the injected theme field rather than a parameter, so it is only valid after injection.
     */
    @Composable
    private fun MilestonesContent(milestones: List<MilestoneProgress>) = ThemeContent(
        theme = theme.themeType,
    ) {
        MilestonesList(milestones)
    }

    @Composable
    private fun MilestonesList(milestones: List<MilestoneProgress>) {
        // Tapping a milestone opens its detail screen through openMilestoneDetail.
        MilestonesSection(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
            milestones = milestones,
            onClick = { openMilestoneDetail(it) },
        )
    }

    private fun openMilestoneDetail(it: MilestoneProgress) {
        startActivity(MilestoneDetailActivity.newIntent(requireContext(), it))
    }

    private fun sharePdfReport(reportLink: Uri) {
        // Sharing is skipped if the fragment is detached or the activity is finishing, since the
        // chooser needs a live activity.
        val activity = activity ?: return

        if (!activity.isFinishing) {
            // Offers the report URI as a stream with the PDF MIME type through the system chooser.
            ShareCompat.IntentBuilder(activity)
                .setType("application/pdf")
                .addStream(reportLink)
                .startChooser()
        }
    }

    private fun onProfileEditResult(result: androidx.activity.result.ActivityResult) {
        // The result content is ignored; any return from profile settings reloads the header.
        presenter.updateProfileHeader()
    }

    private fun onCalendarEditResult(result: androidx.activity.result.ActivityResult) {
        // no-op
    }

    private fun onPaywallResult(result: androidx.activity.result.ActivityResult) {
        // Only RESULT_OK is handled; other result codes are ignored.
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // The "PDF Profile" paywall type additionally notifies the presenter; any other or
                // missing type skips that call, but the cycle lengths card is reinitialised in
                // both cases.
                when (result.data?.getStringExtra("result_paywall_type")) {
                    "PDF Profile" -> presenter.onProfileShown()
                }
                binding.cycleLengthsCard.initComponentsForStart()
            }
        }
    }

    private fun onNicknameClicked(view: View) {
        presenter.onInfoClicked()
    }

    /**
     * The day count is used both to select the plural form and as the format argument; for example
     * 28 selects the plural form for 28 and inserts 28.
     */
    private fun formatDays(days: Int) =
        resources.getQuantityString(R.plurals.days, days, days)

    private fun registerActivityLaunchers() {
        // A single StartActivityForResult contract instance is shared by all three launchers; each
        // launcher gets its own result handler.
        val contract = ActivityResultContracts.StartActivityForResult()
        profileEditLauncher = registerForActivityResult(contract, ::onProfileEditResult)
        calendarEditLauncher = registerForActivityResult(contract, ::onCalendarEditResult)
        paywallLauncher = registerForActivityResult(contract, ::onPaywallResult)
    }

    companion object
}

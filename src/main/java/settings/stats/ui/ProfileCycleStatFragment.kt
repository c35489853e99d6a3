/*
 * Fragment for the profile statistics screen. It shows cycle and period averages, the nickname and
 * avatar, three stat cards, a Compose banner slot and a PDF export entry. It also sends taps to
 * one of two Moxy presenters built from injected providers. The presenters call back through the
 * MainView and ReportView methods. Those callbacks update the binding, open activities through
 * result launchers, share a PDF or switch RootActivity to the My Cycle tab. Order matters:
 * injection happens in onAttach, the launchers are registered in onCreate, and then onViewCreated
 * hands the launchers and the Moxy delegate to the cards.
 */
package settings.stats.ui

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
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.ShareCompat
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.calendar.edit.ui.CalendarEditActivity
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import com.gartavio.womancalendar.report.mvp.ReportGeneratePresenter
import com.gartavio.womancalendar.root.ui.RootActivity
import com.gartavio.womancalendar.settings.profile.ui.ProfileSettingsActivity
import com.gartavio.womancalendar.settings.stats.mvp.ProfileCycleStatPresenter
import app.analytics.events.AnalyticsSource
import app.dradario.AvatarType
import app.dradario.DradarioItem
import avatar.getDrawableRes
import app.banner3.BannerState
import banners.SlotI
import app.binding.AbstractCycleDetailsBinding
import injection.Injector
import app.ui.helpers.ThemeAttributes
import helpers.hideAnimated
import helpers.showAnimated
import app.ui.profile.SectionType as HistorySource
import app.torronix.ShortcutAction
import app.navigation.MenuSection
import app.premium.view.SettingsSection
import app.profile.view.MainView
import app.report.model.ReportView
import app.settings.ui.ProfileAppSettingsFragment
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class ProfileCycleStatFragment : MvpAppCompatFragment(), MainView, ReportView {

    /**
     * Assigned in onCreateView; every view callback reads it, so touching it before that point
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: AbstractCycleDetailsBinding

    @Inject
    lateinit var theme: DradarioItem

    /**
     * The three launchers are registered in onCreate by registerLaunchers, because
     * registerForActivityResult must be called before the fragment is created.
     */
    private lateinit var profileEditLauncher: ActivityResultLauncher<Intent>

    private lateinit var calendarEditLauncher: ActivityResultLauncher<Intent>

    private lateinit var paywallLauncher: ActivityResultLauncher<Intent>

    @Inject
    lateinit var presenterProvider: Provider<ProfileCycleStatPresenter>

    @Inject
    lateinit var reportPresenterProvider: Provider<ReportGeneratePresenter>


    /**
     * The delegate calls the provider only when Moxy asks for the presenter, which comes after
     * onAttach has injected the providers.
     */
    private val reportPresenter by moxyPresenter { reportPresenterProvider.get() }


    private val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Uses the quantity string with days both as the plural quantity and as the format argument,
     * so 28 picks the plural form for 28 and fills in 28.
     */
    private fun formatDays(days: Int): String {
        return resources.getQuantityString(ru.evtatia.sdk.auth.R.plurals.days, days, days)
    }

    override fun onAttach(context: Context) {
        // Injection runs first so that theme and both providers are set before the lifecycle
        // reaches anything that reads them.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launchers must exist before onViewCreated, where setupCards passes
        // calendarEditLauncher and paywallLauncher to the cards.
        registerLaunchers()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fr_profile_cycle_stat_fragment, container, false
        )
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setOnMenuItemClickListener(this::onMenuItemClick)

        binding.actionButton.setOnClickListener(this::onReportClick)
        binding.cvPDF.setOnClickListener(this::onHistoryClick)

        binding.composeView.apply {
            // Ties the composition to the fragment's view lifecycle, so the banner is disposed
            // when the view is destroyed rather than when the fragment is.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent { composeContent() }
        }
        setupCards()
    }

    override fun openReportLink(reportLink: Uri) {
        sharePdf(reportLink)
    }

    override fun showErrorMessage() {
        Toast.makeText(context, R.string.statistics_cycle_error_default, Toast.LENGTH_SHORT).show()
    }

    override fun showCycleAverages(avgCycleLength: Int, avgPeriodLength: Int) {
        // A zero average shows a dash instead of a day count; for example, (0, 5) gives a dash as
        // the title and the formatted 5 days as the subtitle.
        val cycleLength = if (avgCycleLength == 0) "–" else formatDays(avgCycleLength)
        binding.titleText.text = cycleLength
        // subtitleText is nullable in the binding, so the safe call skips it when the layout has
        // no such view.
        binding.subtitleText?.text = if (avgPeriodLength == 0) "–" else formatDays(avgPeriodLength)
    }

    /**
     * Passed as the onShown callback in showLoading, so the back button becomes visible and
     * enabled only after the progress bar has appeared.
     */
    private fun showSaveButton() {
        binding.backButton.visibility = View.VISIBLE
        binding.backButton.isEnabled = true
    }

    private fun setupCards() {
        // The cards attach their presenters to the fragment's delegate
        val delegate = mvpDelegate
        binding.cycleLengthsCard.apply {
            // The cycle lengths card is the only card given both launchers; the history card gets
            // a source but no launcher.
            attachPresenter(delegate)
            setSource(SettingsSection.PROFILE)
            setPayWallLauncher(paywallLauncher)
            setCalendarEditLauncher(calendarEditLauncher)
        }

        binding.selneRoCard.apply {
            attachPresenter(delegate)
            setCalendarEditLauncher(calendarEditLauncher)
        }

        binding.lansaNexCard.apply {
            attachPresenter(delegate)
            setSource(HistorySource.PROFILE)
        }

        // Taps on the empty state are reported to the presenter with the NO_CYCLES_PROFILE
        // analytics source.
        binding.emptyView.setOnClickListener(::onNoCyclesClick)
    }

    private fun onNoCyclesClick(view: View) {
        presenter.showSource(AnalyticsSource.NO_CYCLES_PROFILE)
    }

    /**
     * Does nothing when the fragment is detached, the activity is finishing, or the host is not a
     * RootActivity.
     */
    private fun openMyCycle(myCycleAction: ShortcutAction) {
        val activity = activity
        if (activity != null && !activity.isFinishing) {
            if (activity is RootActivity) {
                val intent = RootActivity.createIntent(activity, myCycleAction)
                activity.openTab(MenuSection.MY_CYCLE, intent)
                return
            }
        }
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        // Returns true only for the settings item, so other menu items stay unhandled and can go
        // to other listeners.
        return when (item.itemId) {
            R.id.action_settings -> {
                presenter.onCycleStatsOpened()
                true
            }
            else -> {
                false
            }
        }
    }

    private fun onReportClick(view: View) {
        presenter.onReportClick()
    }

    private fun onHistoryClick(view: View) {
        presenter.onProfileExportClick()
    }

    @Composable
    private fun composeContent() {
        SlotI(theme = theme, onEvent = ::onComposeEvent)
    }

    // Events from the banner are not handled on this screen
    private fun onComposeEvent(it: BannerState) {
    }

    private fun registerLaunchers() {
        // One contract instance is shared by all three registrations; each registration keeps its
        // own result callback.
        val contract = ActivityResultContracts.StartActivityForResult()
        profileEditLauncher = registerForActivityResult(
            contract,
            this::onProfileEditResult
        )
        calendarEditLauncher = registerForActivityResult(
            contract,
            this::onCalendarEditResult
        )
        paywallLauncher = registerForActivityResult(
            contract,
            this::onPaywallResult
        )
    }

    private fun onProfileEditResult(result: ActivityResult) {
        // Reloads the profile stats whatever the result code, so cancelling the edit screen also
        // triggers a reload.
        presenter.showProfileStats()
    }

    private fun onCalendarEditResult(result: ActivityResult) {

    }

    private fun onPaywallResult(result: ActivityResult) {
        // Only a successful paywall result counts. The access check runs only when the returned
        // paywall type extra equals "PDF Profile", but the cycle lengths card is refreshed for
        // every RESULT_OK.
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data?.getStringExtra("result_paywall_type") == "PDF Profile") {
                presenter.checkProfileAccess()
            }
            binding.cycleLengthsCard.refresh()
        }
    }

    private fun sharePdf(reportLink: Uri) {
        val activity = activity
        // No chooser is started when the fragment has no activity or it is finishing, so the
        // report link is simply dropped.
        if (activity != null && !activity.isFinishing) {
            ShareCompat.IntentBuilder(activity)
                .setType("application/pdf")
                .setStream(reportLink)
                .startChooser()
        }
    }

    private fun onNicknameClick(view: View) {
        // A tap on the nickname starts the same report flow as the action button.
        presenter.onReportClick()
    }

    override fun showReport() {
        // Sends the user to the My Cycle tab with the EDIT_CYCLE_PDF shortcut action, using the
        // same activity checks as openMyCycle.
        openMyCycle(ShortcutAction.EDIT_CYCLE_PDF)
    }

    override fun close() {
        binding.lansaNexCard.clear()
        binding.selneRoCard.clear()
        binding.cycleLengthsCard.clear()
    }

    override fun setCloseButtonVisible(isVisible: Boolean) {
        // With true, the PDF entry and all three stat cards are hidden and the empty data card is
        // shown; false does the reverse.
        binding.cvPDF.visibility = if (isVisible) View.GONE else View.VISIBLE
        binding.lansaNexCard.visibility = if (isVisible) View.GONE else View.VISIBLE
        binding.selneRoCard.visibility = if (isVisible) View.GONE else View.VISIBLE
        binding.cycleLengthsCard.visibility = if (isVisible) View.GONE else View.VISIBLE
        binding.cvEmptyData.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showPaywallLoading() {
        // The result arrives in onProfileEditResult, which asks the presenter to reload the
        // profile stats.
        profileEditLauncher.launch(
            Intent(requireContext(), ProfileSettingsActivity::class.java)
        )
    }

    override fun showPaywallError() {
        // Hands the call to the report presenter, whose result comes back through openReportLink
        // or showErrorMessage.
        reportPresenter.generateReport()
    }

    override fun showPaywallContent() {
        // The settings fragment replaces the content of frContainer in the parent manager and is
        // added to the back stack, so Back returns to this screen.
        parentFragmentManager.beginTransaction()
            .replace(R.id.frContainer, ProfileAppSettingsFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }

    override fun showPaywallType(payWallType: String) {
        // The paywall outcome is handled in onPaywallResult; the second createIntent argument is
        // passed as null.
        paywallLauncher.launch(
            ReviewPayWallActivity.createIntent(
                requireContext(),
                null,
                payWallType
            )
        )
    }

    override fun showLoading() {
        showAnimated(binding.progressBar, false, onShown = ::showSaveButton)
    }

    override fun hideLoading() {
        // The back button is hidden and disabled right away, while the progress bar fades out;
        // INVISIBLE keeps the button's layout space.
        binding.backButton.visibility = View.INVISIBLE
        binding.backButton.isEnabled = false
        hideAnimated(binding.progressBar)
    }

    override fun showPaywallSource(source: AnalyticsSource) {
        // Results from the calendar edit screen come back to onCalendarEditResult.
        calendarEditLauncher.launch(CalendarEditActivity.createIntent(requireContext(), source))
    }

    override fun showProfile(nickname: String?, avatarType: AvatarType, isPremium: Boolean) {
        // A null nickname falls back to the default profile name, and that text is used for both
        // the toolbar title and the caption.
        val nick = nickname ?: getString(R.string.settings_profile_name_default)
        binding.collapsingToolbar.title = nick
        binding.captionText.apply {
            text = nick
            setOnClickListener(::onNicknameClick)
        }
        binding.avatarImage?.setImageResource(avatarType.getDrawableRes())
        binding.noteText.setText(
            if (isPremium) {
                R.string.settings_premium_member
            } else {
                R.string.settings_free_member
            }
        )

        // Premium profiles use the accent colour attribute and free profiles use
        // textFourthlyColor; the same tint is applied to both the cover and thumb images.
        val colorTintStateList = ColorStateList.valueOf(
            ThemeAttributes.getColorAttr(
                requireContext(),
                if (isPremium) {
                    ru.evtatia.sdk.auth.R.attr.colorAccent
                } else {
                    R.attr.textFourthlyColor
                }
            )
        )
        binding.coverImage.imageTintList = colorTintStateList
        binding.thumbImage.imageTintList = colorTintStateList
    }

    companion object {

    }
}

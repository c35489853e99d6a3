/*
 * Runs a settings screen in which a Moxy presenter pushes state into the view through the
 * SettingsView overrides, and those overrides update items in the inflated binding. Click
 * listeners on the items either open activities and dialogs directly or pass the click to the
 * presenter. Injection in onAttach must come before the presenter delegate is first read, and the
 * activity-result launchers are registered in onCreate. Results from the profile, promo code and
 * paywall screens, and from child dialogs through fixed result keys, go back to the presenter or
 * to a top message. The host RootActivity is unlocked while this fragment is resumed and locked
 * again on pause.
 */
package app.settings.ui

import android.app.Activity
import android.app.ProgressDialog
import android.app.UiModeManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import app.analytics.events3.SaveSource
import app.analytics.promo.PromoScreenSource
import app.binding.SettingsScreenBinding
import app.config.AppInfo
import onboarding7.AppTheme
import app.dradario.Theme
import app.feedback.FeedbackData
import app.feedback.FeedbackUtils
import app.settings.view2.SettingsView
import app.ui.helpers.PlayStoreLauncher
import app.ui.helpers.ThemeAttributes.getColorAttr
import app.ui.helpers.openLink
import base.BaseActivity
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.backup.create.ui.BackupCreateActivity
import com.gartavio.womancalendar.reminder.list.ui.ReminderListActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import com.gartavio.womancalendar.settings.auth.ui.AuthSettingsActivity
import com.gartavio.womancalendar.settings.cycle.ui.CycleSettingsActivity
import com.gartavio.womancalendar.settings.note.ui.NoteTypesOrderActivity
import com.gartavio.womancalendar.settings.profile.ui.ProfileSettingsActivity
import com.gartavio.womancalendar.settings.promoCode.ui.PromoCodeActivity
import com.gartavio.womancalendar.settings.settings.mvp.ProfileAppSettingsPresenter
import com.gartavio.womancalendar.settings.subscriptions.ui.SubscriptionsActivity
import com.gartavio.womancalendar.settings.ui.AppTypeItemView
import com.gartavio.womancalendar.settings.ui.SettingsItemView
import goal.ui.GoalEditDialogFragment
import injection.Injector
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import settings.analytics.AnalyticsSource
import settings.cycle.CycleLengthSetting
import settings.theme.ui.ThemeEditDialog
import banner.slot.ui.SlotC

class ProfileAppSettingsFragment : MvpAppCompatFragment(), SettingsView {

    /**
     * The factory lambda reads presenterProvider, a lateinit field, so reading presenter before
     * Injector.inject has run throws UninitializedPropertyAccessException.
     */
    private val presenter: ProfileAppSettingsPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * A Provider rather than an instance, so a presenter is built only when the moxyPresenter
     * delegate asks its factory for one.
     */
    @Inject
    lateinit var presenterProvider: Provider<ProfileAppSettingsPresenter>

    @Inject
    lateinit var theme: AppTheme

    /**
     * Assigned in onCreateView; every view callback below writes through it, so none of them may
     * run before the view exists.
     */
    private lateinit var binding: SettingsScreenBinding

    /**
     * All four launchers share one StartActivityForResult contract and are created together in
     * registerLaunchers.
     */
    private lateinit var profileEditLauncher: ActivityResultLauncher<Intent>
    private lateinit var sendEmailLauncher: ActivityResultLauncher<Intent>
    private lateinit var promoCodeLauncher: ActivityResultLauncher<Intent>
    private lateinit var paywallLauncher: ActivityResultLauncher<Intent>

    /**
     * Non-null only between a setCanShow(true) call and the next setCanShow(false) or onDestroy.
     */
    private var progressDialog: ProgressDialog? = null

    override fun onAttach(context: Context) {
        // Fields are injected before super.onAttach, so presenterProvider and theme are set before
        // any later lifecycle step reads them.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult has to be called before the fragment reaches STARTED, and
        // onCreate meets that requirement.
        registerLaunchers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_profile_app_settings, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Dismissing here stops a dialog that is still showing from outliving the fragment, and
        // clearing the field drops the reference.
        if (progressDialog != null) {
            progressDialog?.dismiss()
            progressDialog = null
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // as? yields null for any host other than RootActivity, and in that case the lock call is
        // skipped.
        val act = activity as? RootActivity
        act?.setLocked(true)
    }

    override fun onResume() {
        super.onResume()
        val act = activity as? RootActivity
        act?.setLocked(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        val composeView = binding.composeView
        // The composition is disposed when the fragment's view lifecycle is destroyed, not when
        // the fragment is, so a recreated view gets a fresh composition.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent { composeContent() }
    }

    private fun showThemeEditDialog() {
        val themeEditDialog = ThemeEditDialog.newInstance()
        childFragmentManager.beginTransaction()
            .add(themeEditDialog, themeEditDialog.javaClass.simpleName)
            .commit()
        // The listener goes through the dialog's parent manager, which is this fragment's
        // childFragmentManager, so only results the dialog sets under this exact key arrive here.
        themeEditDialog.setFragmentResultListener("theme_edit_dialog_result_key") { requestKey: String, bundle: Bundle -> onThemeEditResult(requestKey, bundle) }
    }

    private fun onThemeEditResult(requestKey: String, bundle: Bundle) {
        // A missing key reads as false, so the profile is refreshed only when the dialog reports a
        // change.
        val isThemeChanged = bundle.getBoolean("theme_edit_dialog_result_is_theme_changed")
        if (isThemeChanged) {
            presenter.refreshProfile()
        }
    }

    /**
     * Called from the switch listener set in setMetricSystem on each user toggle.
     */
    private fun onMetricSystemChanged(isMetricSystem: Boolean) {
        presenter.setMetricSystem(isMetricSystem)
    }

    @Composable
    private fun composeContent() {
        // Renders SlotC with the injected theme and an empty content lambda.
        SlotC(theme) { }
    }

    private fun registerLaunchers() {
        val contract = ActivityResultContracts.StartActivityForResult()
        // The email result is discarded; the launcher serves only to start the intent built in
        // showFeedback.
        sendEmailLauncher = registerForActivityResult(contract) { ignoreActivityResult(it) }
        promoCodeLauncher = registerForActivityResult(contract) { onPromoCodeResult(it) }
        profileEditLauncher = registerForActivityResult(contract) { onProfileEditResult(it) }
        paywallLauncher = registerForActivityResult(contract) { onPaywallResult(it) }
    }

    private fun ignoreActivityResult(result: ActivityResult) {
        // do nothing
    }

    private fun onPromoCodeResult(result: ActivityResult) {
        // Only RESULT_OK shows the success message; a cancelled promo screen leaves the view
        // unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            showPromoCodesApplied()
        }
    }

    private fun onProfileEditResult(result: ActivityResult) {
        // The user info is reloaded whatever the result code, so a cancelled edit also triggers a
        // refresh.
        presenter.showUserInfo()
    }

    private fun onPaywallResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // For example, RESULT_OK with the extra "Edit Name" calls onPremiumChecked, while any
            // other value or a missing extra (null) does nothing.
            val paywallType = result.data?.getStringExtra("result_paywall_type")
            if (paywallType == "Edit Name") {
                presenter.onPremiumChecked()
            }
        }
    }

    override fun setTheme(themeType: Theme, isAdjustThemeToSystem: Boolean) {
        // The system flag is checked first, so isAdjustThemeToSystem = true with Theme.DARK still
        // shows the system preview string.
        val preview = getString(
            if (isAdjustThemeToSystem) R.string.theme_preview_system
            else if (themeType == Theme.DARK) R.string.theme_preview_dark_theme
            else R.string.theme_preview_light_theme
        )
        binding.itemView16.setSubtitle(preview)
    }

    override fun setNotificationsEnabled(isNotificationsEnabled: Boolean) {
        // A disabled item is also dimmed to half opacity, so the user can see it does not respond.
        if (isNotificationsEnabled) {
            binding.itemView9.isEnabled = true
            binding.itemView9.alpha = 1f
        } else {
            binding.itemView9.isEnabled = false
            binding.itemView9.alpha = 0.5f
        }
    }

    override fun setVisible(isVisible: Boolean) {
        // GONE removes the item from layout and does not leave a blank gap.
        binding.itemView13.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun openSource(source: PromoScreenSource) {
        // Launched through promoCodeLauncher so that an OK result reaches onPromoCodeResult.
        val intent = PromoCodeActivity.createIntent(requireContext(), source)
        promoCodeLauncher.launch(intent)
    }

    override fun openPrivacy() {
        // Launched through profileEditLauncher, so the user info is refreshed on return.
        val intent = Intent(requireContext(), ProfileSettingsActivity::class.java)
        profileEditLauncher.launch(intent)
    }

    override fun openHelp() {
        val intent = BackupCreateActivity.createIntent(requireContext(), SaveSource.SETTINGS)
        // Started without a launcher, so any result from this screen is not handled here.
        startActivity(intent)
    }

    override fun showApps(apps: List<AppInfo>) {
        // Each app gets one item view whose click passes that app to onAppClick; views are
        // appended to whatever linearLayout already holds.
        for (app in apps) {
            val view = AppTypeItemView(requireContext(), app.id)
            view.setOnClickListener { v -> onAppClick(app, v) }
            binding.linearLayout.addView(view)
        }

        // The header is made visible even when apps is empty.
        binding.textView5.visibility = View.VISIBLE
    }

    private fun onAppClick(app: AppInfo, view: View) {
        // The presenter is told about the selection before the store link is opened.
        presenter.onAppSelected(app.id)
        PlayStoreLauncher.openLink(requireContext(), app.link)
    }

    override fun showSettingsList() {
        // The nullable cast skips a missing host but throws ClassCastException for a host that is
        // not a BaseActivity; a finishing activity is not recreated.
        val activity = activity as BaseActivity?
        if (activity != null && !activity.isFinishing) {
            // The theme is applied before recreate, and recreate then rebuilds the activity
            // together with this fragment.
            activity.applyTheme()
            activity.recreate()
        }
    }

    override fun setCanShow(canShow: Boolean) {
        if (canShow) {
            // Shown with no title; it stays up until setCanShow(false) or onDestroy dismisses it.
            progressDialog = ProgressDialog.show(
                requireContext(),
                null,
                getString(R.string.settings_generating_debug_data_dialog)
            )
        } else {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    override fun setFaceUnlockEnabled(hasFaceUnlock: Boolean) {
        // Face unlock shows the face icon, and anything else falls back to the fingerprint icon.
        binding.itemView1.setIcon(if (hasFaceUnlock) R.drawable.ic_face_unlock else R.drawable.ic_fingerprint, SettingsItemView.IconType.ICON)
    }

    override fun setEnabledVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.itemView5.visibility = View.VISIBLE
            // The click listener is attached only on the visible path; the hidden path just sets
            // GONE.
            binding.itemView5.setOnClickListener { v -> onResetClick(v) }
        } else {
            binding.itemView5.visibility = View.GONE
        }
    }

    private fun onResetClick(view: View) {
        presenter.onDebugDataRequested()
    }

    override fun setGoal(goal: Int) {
        binding.itemView6.setSubtitle(getString(getGoalTitleRes(goal)))
    }

    @StringRes
    private fun getGoalTitleRes(goalId: Int): Int {
        // Goal ids 2, 4 and 5 map to the pregnancy title; any other id, such as 1 or 3, maps to
        // the cycle-tracking title.
        return if (goalId == 2 ||
            goalId == 4 ||
            goalId == 5
        ) {
            R.string.settings_goal_get_pregnant
        } else {
            R.string.settings_goal_track_cycle
        }
    }

    private fun openLink(link: String) {
        // FLAG_ACTIVITY_NEW_TASK is passed to the openLink helper with the link.
        requireContext().openLink(link, flags = Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    private fun openAuthSettings() {
        val intent = Intent(requireContext(), AuthSettingsActivity::class.java)
        startActivity(intent)
    }

    private fun openCycleSettings() {
        // Opens cycle settings with the CYCLE length setting preselected.
        val intent = CycleSettingsActivity.createIntent(requireContext(), CycleLengthSetting.CYCLE)
        startActivity(intent)
    }

    private fun showGoalEditDialog(source: AnalyticsSource) {
        val goalEditDialogFragment = GoalEditDialogFragment.newInstance(source)
        childFragmentManager.beginTransaction()
            .add(goalEditDialogFragment, GoalEditDialogFragment::class.java.simpleName)
            .commit()
        // The goal dialog's bundle is not read; any result under this key only reloads the user
        // info.
        goalEditDialogFragment.setFragmentResultListener("goal_edit_dialog_request_key") { requestKey: String, bundle: Bundle -> onGoalEditResult(requestKey, bundle) }
    }

    override fun openSourceDetails(source: AnalyticsSource) {
        showGoalEditDialog(source)
    }

    private fun onGoalEditResult(requestKey: String, bundle: Bundle) {
        presenter.showUserInfo()
    }

    private fun openReminders() {
        val intent = Intent(requireContext(), ReminderListActivity::class.java)
        startActivity(intent)
    }

    private fun openNoteTypes() {
        // The string "Settings" is passed to the note types screen as its source.
        val intent = NoteTypesOrderActivity.createIntent(requireContext(), "Settings")
        startActivity(intent)
    }

    override fun showErrorMessage() {
        Toast.makeText(requireContext(), R.string.settings_error_default, Toast.LENGTH_SHORT).show()
    }

    override fun setMetricSystem(isMetricSystem: Boolean) {
        // The saved state is applied first, and then the listener is attached so that later
        // toggles reach onMetricSystemChanged.
        binding.itemView8.setSwitchState(isMetricSystem)
        binding.itemView8.setSwitchListener { isChecked -> this.onMetricSystemChanged(isChecked) }
    }

    override fun showFeedback(feedbackData: FeedbackData) {
        val onSuccess: (Intent) -> Unit = { intent ->
            onSendEmailResult(
                intent
            )
        }
        // Whatever intent FeedbackUtils hands to onSuccess is launched through sendEmailLauncher,
        // and its result is ignored.
        FeedbackUtils.sendFeedback(requireContext(), feedbackData, onSuccess)
    }

    private fun onSendEmailResult(intent: Intent) {
        sendEmailLauncher.launch(intent)
    }

    private fun bindClickListeners() {
        // Each binding item is wired to one handler; some handlers open a screen directly, and
        // others forward the click to the presenter.
        binding.toolbar.setNavigationOnClickListener { view: View -> this.onBackClick(view) }
        binding.itemView10.setOnClickListener { view: View -> this.onSupportClick(view) }
        binding.itemView9.setOnClickListener { view: View -> this.onReminderClick(view) }
        binding.itemView11.setOnClickListener { view: View -> this.onRestorePurchaseClick(view) }
        binding.itemView15.setOnClickListener { view: View -> this.onTermsClick(view) }
        binding.itemView7.setOnClickListener { view: View -> this.onManageSubscriptionsClick(view) }
        binding.itemView2.setOnClickListener { view: View -> this.onEditNameClick(view) }
        binding.itemView13.setOnClickListener { view: View -> this.onSubscriptionsClick(view) }
        binding.itemView16.setOnClickListener { view: View -> this.onThemeClick(view) }
        binding.itemView12.setOnClickListener { view: View -> this.onShareClick(view) }
        binding.itemView6.setOnClickListener { view: View -> this.onNotificationsClick(view) }
        binding.itemView4.setOnClickListener { view: View -> this.onDebugDataClick(view) }
        binding.itemView3.setOnClickListener { view: View -> this.onCycleClick(view) }
        binding.itemView14.setOnClickListener { view: View -> this.onNoteTypesClick(view) }
        binding.itemView1.setOnClickListener { view: View -> this.onAuthClick(view) }
    }

    private fun onAuthClick(view: View) {
        openAuthSettings()
    }

    private fun onNotificationsClick(view: View) {
        // This item forwards to presenter.onHelpClicked.
        presenter.onHelpClicked()
    }

    private fun onCycleClick(view: View) {
        openCycleSettings()
    }

    private fun onSubscriptionsClick(view: View) {
        openSubscriptions()
    }

    private fun onManageSubscriptionsClick(view: View) {
        // Opens the store's subscription management page through openLink, in a new task.
        openLink("https://play.google.com/store/account/subscriptions")
    }

    private fun onRestorePurchaseClick(view: View) {
        // This item forwards to presenter.openSettingsScreen.
        presenter.openSettingsScreen()
    }

    private fun onShareClick(view: View) {
        // Opens this app's store page through PlayStoreLauncher.
        PlayStoreLauncher.openAppPage(requireContext())
    }

    private fun onDebugDataClick(view: View) {
        // This item forwards to presenter.onFeedbackClicked, not to the debug-data flow on
        // itemView5.
        presenter.onFeedbackClicked()
    }

    private fun onTermsClick(view: View) {
        openLink(getString(R.string.url_terms))
    }

    private fun onSupportClick(view: View) {
        val context = view.context
        // The UI mode type decides which of the two encoded URLs is opened.
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        val currentModeType = uiModeManager.currentModeType
        // TV devices get a different link
        val url: String = if (currentModeType != Configuration.UI_MODE_TYPE_TELEVISION) {
            // Both URLs are stored Base64-encoded and decoded into a String with the platform
            // default charset.
            val strBytes =
                Base64.decode("aHR0cHM6Ly90Lm1lL2FsZXhzdHJhbm5pa2xpdGU=", Base64.DEFAULT)
            String(strBytes)
        } else {
            val strBytes =
                Base64.decode("aHR0cHM6Ly9zdHJhbm5pa21vZHoubWUv", Base64.DEFAULT)
            String(strBytes)
        }

        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW).setData(uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If no app can handle ACTION_VIEW for the URI, the ActivityNotFoundException is swallowed
        // and the click has no effect.
        try {
            context.startActivity(intent)
        } catch (ignore: ActivityNotFoundException) {

        }
    }

    private fun showPromoCodesApplied() {
        // Shows the success text and icon on a background color resolved from the
        // popupBackgroundColor theme attribute.
        binding.messageTopView.showMessage(
            R.string.promo_codes_applied_successfully,
            R.drawable.ic_check_promo_code_success, getColorAttr(
                requireContext(), R.attr.popupBackgroundColor
            )
        )
    }

    private fun onEditNameClick(view: View) {
        // The edit-name item forwards to presenter.onBackPressed.
        presenter.onBackPressed()
    }

    private fun onBackClick(view: View) {
        // Pops the parent manager's back stack, so the previous entry in the host comes back.
        parentFragmentManager.popBackStack()
    }

    private fun onThemeClick(view: View) {
        showThemeEditDialog()
    }

    private fun onReminderClick(view: View) {
        openReminders()
    }

    private fun onNoteTypesClick(view: View) {
        openNoteTypes()
    }

    private fun openSubscriptions() {
        val intent = Intent(requireContext(), SubscriptionsActivity::class.java)
        startActivity(intent)
    }

    companion object {

        /**
         * Takes no arguments and sets no bundle, so the fragment has no saved arguments to
         * restore.
         */
        fun newInstance(): ProfileAppSettingsFragment {
            return ProfileAppSettingsFragment()
        }
    }
}

package com.gartavio.womancalendar.root.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.enableEdgeToEdge
import backup.RestoreResult
import base.BaseActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.MainNavBinding
import app.navigation.MenuSection
import app.profile.interactor.GetUserUseCase
import app.profile.stats.ProfileCycleStatFragment
import app.torronix.ShortcutAction
import app.torronix.MyCycleFragment
import app.ui.setStatusBarLight
import app.update.InAppUpdateManager
import app.util.getParcelableExtraCompat
import authmode.AuthMode
import banners.slots.SlotOTab
import cycle.types.AddItemType
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.pin.auth.ui.AuthActivity
import com.gartavio.womancalendar.root.mvp.RootPresenter
import com.gartavio.womancalendar.root.mvp.RootView
import injection.Injector
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import onboarding7.AppTheme
import selfcare.SelfCareEntryFragment
import symptom.survey.SymptomsQuestion

/**
 * The main screen: a fragment container with one tab fragment at a time and a bottom navigation
 * with one item per MenuSection. The item id of each section is its ordinal. Its presenter runs
 * what the main screen's start runs (RootPresenter).
 */
class RootActivity : BaseActivity(), RootView {

    @Inject
    lateinit var theme: AppTheme

    @Inject
    lateinit var presenterProvider: Provider<RootPresenter>

    @Inject
    lateinit var appUpdateManager: InAppUpdateManager

    @Inject
    lateinit var getUserUseCase: GetUserUseCase

    private val presenter by moxyPresenter { presenterProvider.get() }

    private lateinit var binding: MainNavBinding

    private var currentSection: MenuSection = MenuSection.MY_CYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme field is injected, so injection must come first. setTheme must run before
        // super.onCreate so the window and the tabs use the light or dark style.
        Injector.inject(this)
        setTheme(if (theme.isDark) R.style.WomanCalendar_Theme_RootDark else R.style.WomanCalendar_Theme_RootLight)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setStatusBarLight(!theme.isDark)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_root)
        setupNavigation()

        if (savedInstanceState == null) {
            handleIntent(intent)
            // A stored PIN (a pass type other than 0) is asked for over the screen at each start;
            // AuthActivity's back leaves the app.
            if ((getUserUseCase.execute(null)?.reminder?.passType ?: 0) != 0) {
                startActivity(AuthActivity.createIntent(this, AuthMode.AUTH))
            }
        } else {
            // The fragment manager restores the tab fragment itself; only the section is read back.
            currentSection = MenuSection.entries[savedInstanceState.getInt(EXTRA_MENU_SECTION)]
        }
    }

    override fun requestAppUpdate() {
        appUpdateManager.requestUpdate(this, presenter::onAppUpdateCanceled, presenter::onAppUpdateRequested)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(EXTRA_MENU_SECTION, currentSection.ordinal)
    }

    /**
     * Switches to the section and rebuilds its tab from the intent's extras, for example a
     * shortcut action for the my-cycle tab.
     */
    fun openTab(section: MenuSection, intent: Intent) {
        setIntent(intent)
        showSection(section, intent)
    }

    /**
     * Shows or hides the bottom navigation. With a duration it slides down out of sight and back.
     */
    fun setNavigationVisible(isVisible: Boolean, duration: Long = 0L) {
        val navigation = binding.bottomNavigation
        navigation.animate().cancel()
        if (isVisible) {
            navigation.visibility = View.VISIBLE
        }
        navigation.animate()
            .translationY(if (isVisible) 0f else navigation.height.toFloat())
            .setDuration(duration)
            .withEndAction { if (!isVisible) navigation.visibility = View.GONE }
            .start()
    }

    /**
     * While locked, the bottom navigation takes no taps.
     */
    fun setLocked(isLocked: Boolean) {
        binding.bottomNavigation.isEnabled = !isLocked
    }

    private fun setupNavigation() {
        val navigation = binding.bottomNavigation
        for (section in MenuSection.entries) {
            navigation.menu.add(Menu.NONE, section.ordinal, section.ordinal, getTitleRes(section))
        }
        navigation.setOnItemSelectedListener { item ->
            val section = MenuSection.entries[item.itemId]
            if (section != currentSection) {
                showSection(section, null)
            }
            true
        }
        navigation.setOnItemReselectedListener {
            (supportFragmentManager.findFragmentById(R.id.frContainer) as? MyCycleFragment)?.onTabReselected()
        }
    }

    /**
     * Opens the section the intent names (a shortcut or widget action means the my-cycle tab),
     * then starts the target intent, if any, above this screen.
     */
    private fun handleIntent(intent: Intent) {
        val section = when {
            intent.hasExtra(EXTRA_MENU_SECTION) -> MenuSection.entries[intent.getIntExtra(EXTRA_MENU_SECTION, 0)]
            else -> MenuSection.MY_CYCLE
        }
        showSection(section, intent)
        intent.getParcelableExtraCompat(EXTRA_TARGET_INTENT, Intent::class.java)?.let {
            intent.removeExtra(EXTRA_TARGET_INTENT)
            startActivity(it)
        }
    }

    private fun showSection(section: MenuSection, intent: Intent?) {
        if (currentSection == MenuSection.SETTINGS && section != MenuSection.SETTINGS) {
            presenter.onTabLeft(SlotOTab.TAB_SETTINGS)
        }
        currentSection = section
        binding.bottomNavigation.menu.findItem(section.ordinal).isChecked = true
        supportFragmentManager.beginTransaction()
            .replace(R.id.frContainer, createTab(section, intent))
            .commit()
    }

    private fun createTab(section: MenuSection, intent: Intent?): Fragment {
        return when (section) {
            MenuSection.MY_CYCLE -> {
                val action = intent?.getStringExtra(EXTRA_SHORTCUT_ACTION)
                val widgetAction = intent?.getStringExtra(EXTRA_WIDGET_ACTION)
                when {
                    action != null -> MyCycleFragment.newInstance(ShortcutAction.valueOf(action))
                    else -> MyCycleFragment.newInstanceFromWidget(widgetAction)
                }
            }
            MenuSection.SETTINGS -> ProfileCycleStatFragment()
            MenuSection.SELFCARE -> SelfCareEntryFragment.newInstance(
                intent?.getStringExtra(EXTRA_SELFCARE_ACTION)?.let(AddItemType::valueOf)
            )
        }
    }

    private fun getTitleRes(section: MenuSection): Int = when (section) {
        MenuSection.MY_CYCLE -> R.string.root_tab_my_cycle
        MenuSection.SETTINGS -> R.string.root_tab_settings
        MenuSection.SELFCARE -> R.string.root_tab_selfcare
    }

    companion object {
        private const val EXTRA_SHORTCUT_ACTION = "shortcut_action"
        private const val EXTRA_WIDGET_ACTION = "widget_action"
        private const val EXTRA_MENU_SECTION = "menu_section"
        private const val EXTRA_TARGET_INTENT = "target_intent"
        private const val EXTRA_SELFCARE_ACTION = "selfcare_action"

        fun createIntent(context: Context, action: ShortcutAction? = null): Intent {
            return Intent(context, RootActivity::class.java).apply {
                action?.let { putExtra(EXTRA_SHORTCUT_ACTION, it.name) }
            }
        }

        /**
         * For the widgets: "Calendar", "Edit" and "Note" are the actions the my-cycle tab knows.
         */
        fun createIntent(context: Context, widgetAction: String): Intent {
            return Intent(context, RootActivity::class.java).apply {
                putExtra(EXTRA_WIDGET_ACTION, widgetAction)
            }
        }

        /**
         * After a restore: the backup's outcome and failure reason, which the restore alert
         * (backup.BackupLifecycleCallbacks) reads when this screen resumes.
         */
        fun createIntent(context: Context, action: RestoreResult, reason: String?): Intent {
            return Intent(context, RootActivity::class.java).apply {
                putExtra("backup_action", action.name)
                reason?.let { putExtra("backup_failed_reason", it) }
            }
        }

        fun createIntent(context: Context, section: MenuSection): Intent {
            return Intent(context, RootActivity::class.java).apply {
                putExtra(EXTRA_MENU_SECTION, section.ordinal)
            }
        }

        /**
         * The self-care tab, with the add action (landador, weight or basal temperature) it opens.
         */
        fun createIntent(context: Context, addItemType: AddItemType): Intent {
            return createIntent(context, MenuSection.SELFCARE).apply {
                putExtra(EXTRA_SELFCARE_ACTION, addItemType.name)
            }
        }

        /**
         * The section only: no tab of this screen takes a symptoms question.
         */
        fun createIntent(context: Context, section: MenuSection, question: SymptomsQuestion): Intent {
            return createIntent(context, section)
        }

        /**
         * Opens this screen and then the target above it.
         */
        fun createIntent(context: Context, targetIntent: Intent?): Intent {
            return Intent(context, RootActivity::class.java).apply {
                targetIntent?.let { putExtra(EXTRA_TARGET_INTENT, it) }
            }
        }
    }
}

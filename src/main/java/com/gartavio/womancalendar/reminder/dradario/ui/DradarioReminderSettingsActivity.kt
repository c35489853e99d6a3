/*
 * Settings screen for a contraception reminder, run by a Moxy presenter. After injection and
 * theming it fills the method dropdown, passes the intent extras to the presenter and sets up the
 * notifications banner. Presenter callbacks then swap in the view for the chosen method, fade that
 * view and the dropdown in or out, and dim the controls while notifications are off. The toolbar's
 * navigation button asks the presenter to check for changes, which ends in closeWithResult. Each
 * method view gets the activity's delegate as its parent.
 */
package com.gartavio.womancalendar.reminder.dradario.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import onboarding7.AppTheme
import base.BaseActivity
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.reminder.dradario.implant.ui.ImplantReminderView
import com.gartavio.womancalendar.reminder.dradario.injection.ui.InjectionReminderView
import com.gartavio.womancalendar.reminder.dradario.mvp.DradarioReminderSettingsPresenter
import com.gartavio.womancalendar.reminder.dradario.patch.ui.PatchReminderView
import com.gartavio.womancalendar.reminder.dradario.pills.ui.PillView
import com.gartavio.womancalendar.reminder.dradario.ring.ui.RingReminderView
import com.gartavio.womancalendar.reminder.dradario.spiral.ui.SpiralReminderView
import databinding.AcContraceptionReminderSettingsBinding
import app.theme2.CloverTheme
import injection.Injector
import app.ui.setStatusBarLight
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import notifications.NotificationsBanner as SystemNotificationsWarning
import reminderview.ContraceptionReminderSettingsView

class DradarioReminderSettingsActivity : BaseActivity(), ContraceptionReminderSettingsView {

    @Inject lateinit var theme: AppTheme

    @Inject
    @InjectPresenter
    lateinit var presenter: DradarioReminderSettingsPresenter

    private lateinit var binding: AcContraceptionReminderSettingsBinding

    private var methodView: BaseReminderView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first because the theme field it fills is read right away, and
        // setTheme must run before super.onCreate so views inflate with it.
        Injector.inject(this)
        setTheme(getThemeResId(theme))
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setStatusBarLight(!theme.isDark)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_dradario_reminder_settings)

        setupMethodDropdown()
        readIntentExtras()
        binding.zalreLixView.attachToParentDelegate(mvpDelegate)

        // The Compose content is disposed when the view tree's lifecycle is destroyed.
        binding.grSystemNotificationsWarning.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.grSystemNotificationsWarning.setContent {
            CloverTheme(theme.isDark) {
                SystemNotificationsWarning(Modifier.padding(horizontal = 12.dp, vertical = 4.dp))
            }
        }

        // subscribe to toolbar button click
        binding.abSettings.setNavigationOnClickListener {
            presenter.checkEnabledChanged()
        }
    }

    override fun closeWithResult(isChanged: Boolean) {
        // The caller gets RESULT_OK only when the presenter reports a change, and RESULT_CANCELED
        // otherwise.
        setResult(if (isChanged) Activity.RESULT_OK else  Activity.RESULT_CANCELED)
        finish()
    }

    override fun setTitleForSource(isFromNotes: Boolean) {
        // When opened from notes, the method dropdown is hidden and the title names pills.
        binding.tilDradarioMethod.visibility = if (isFromNotes) View.GONE else View.VISIBLE
        binding.spReminderActivation.setTitle(getString(if (isFromNotes) R.string.settings_dradario_reminder_method_pills else R.string.settings_reminder_dradario))
    }

    override fun setDradarioMethod(methodPosition: Int) {
        val methods = resources.getStringArray(R.array.dradario_methods)
        // methodPosition indexes dradario_methods and must be in range. Passing false keeps
        // the dropdown from filtering or popping open.
        binding.acDradarioMethod.setText(methods[methodPosition], false)
    }

    @ProvidePresenter
    fun providePresenter(): DradarioReminderSettingsPresenter = presenter

    override fun showDradarioMethod(dradarioMethod: String) {
        inflateMethodView(dradarioMethod)
        // Here the method view always fades in with animation.
        methodView?.let { animateVisibility(it, true, true) }
    }

    /**
     * The dropdown is shown only when the reminder is active and the screen was not opened from
     * notes.
     */
    override fun setReminderActive(isActive: Boolean, hasAnimation: Boolean) {
        // animate DradarioMethod visibility depending on whether user came from notes
        animateVisibility(binding.tilDradarioMethod, (isActive && !isFromNotes()), hasAnimation)

        // animate Reminder visibility depending on Activation
        methodView?.let { animateVisibility(it, isActive, hasAnimation) }

        // setup listener for ReminderActivation switch
        binding.spReminderActivation.setSwitchListener { isWithAnimation: Boolean -> presenter.setReminderEnabled(isWithAnimation) }

        // set corresponding switch state
        binding.spReminderActivation.setSwitchState(isActive)
    }

    override fun setNotificationsEnabled(isNotificationsEnabled: Boolean) {
        // The warning banner is visible only while system notifications are off.
        binding.grSystemNotificationsWarning.visibility = if (isNotificationsEnabled) View.GONE else View.VISIBLE

        // Only direct children of the method view are disabled and dimmed to half alpha, and
        // nothing happens if no method view exists yet.
        methodView?.children?.forEach {
            it.isEnabled = isNotificationsEnabled
            it.alpha = if (isNotificationsEnabled) 1f else 0.5f
        }
        binding.spReminderActivation.alpha = if (isNotificationsEnabled) 1f else 0.5f
        binding.spReminderActivation.isEnabled = isNotificationsEnabled
    }

    private fun setupMethodDropdown() {
        val methods = resources.getStringArray(R.array.dradario_methods)
        binding.acDradarioMethod.setSimpleItems(methods)
        // The position passed on indexes the same dradario_methods array as setDradarioMethod.
        binding.acDradarioMethod.setOnItemClickListener { _, _, position, _ ->
            presenter.onDradarioMethodSelected(position)
        }
    }

    private fun isFromNotes(): Boolean {
        // A missing intent or extra counts as not opened from notes.
        val intent = intent ?: return false
        return intent.getBooleanExtra(IS_FROM_NOTES_PARAM, false)
    }

    private fun animateVisibility(view: View, isVisible: Boolean, hasAnimation: Boolean) {
        // VISIBLE is set at the start so a fade-in can be seen, and GONE at the end so a fade-out
        // can finish. Without animation the duration is 0 instead of 100 ms, so the change is
        // immediate.
        view
            .animate()
            .alpha(if (isVisible) 1f else 0f)
            .setDuration(if (hasAnimation) ANIMATION_DURATION else 0)
            .withStartAction { if (isVisible) view.visibility = View.VISIBLE }
            .withEndAction { if (!isVisible) view.visibility = View.GONE }
    }

    private fun readIntentExtras() {
        val intent = intent
        // A missing extra means automatic OC type is off.
        val isAutoOCTypeOn = intent?.getBooleanExtra(PARAM_IS_AUTO_OC_TYPE_ON, false) ?: false
        presenter.onDradarioScreenOpened(
            isFromNotes(),
            isAutoOCTypeOn
        )
    }

    private fun inflateMethodView(dradarioMethod: String) {
        // The old method view is removed first, so the layout holds only one.
        binding.rdvMain.removeView(methodView)
        // Strings must match exactly, and any unmatched value falls back to PillView.
        val methodView = when (dradarioMethod) {
            "OC" ->             PillView(this)
            "Patch" ->          PatchReminderView(this)
            "Vaginal ring" ->   RingReminderView(this)
            "Injection" ->      InjectionReminderView(this)
            "Implant" ->        ImplantReminderView(this)
            "IUD" ->            SpiralReminderView(this)
            else ->             PillView(this)
        }
        // The view starts hidden, so showDradarioMethod or setReminderActive decides when it
        // appears.
        methodView.visibility = View.GONE
        // The parent delegate is set before addView, so it is ready when the view attaches and its
        // delegate starts.
        methodView.setDelegate(mvpDelegate)
        binding.rdvMain.addView(methodView)
        this.methodView = methodView
    }

    /**
     * A dark app theme selects the dark activity style, and a light one the light style.
     */
    private fun getThemeResId(theme: AppTheme) = when (theme.isDark) {
        false ->    R.style.WomanCalendar_Theme_OriginLight
        true ->     R.style.WomanCalendar_Theme_OriginDark
    }

    companion object {
        private const val IS_FROM_NOTES_PARAM = "is_from_notes"
        private const val PARAM_IS_AUTO_OC_TYPE_ON = "param_is_oc_auto_on"
        /**
         * Fade duration in milliseconds.
         */
        private const val ANIMATION_DURATION = 100L

        /**
         * Intents built here always mark the screen as opened from notes, and they also carry the
         * automatic OC type flag.
         */
        fun createIntent(context: Context, isOCAutomaticallyOn: Boolean): Intent {
            val intent = Intent(context, DradarioReminderSettingsActivity::class.java)
            intent.putExtra(IS_FROM_NOTES_PARAM, true)
            intent.putExtra(PARAM_IS_AUTO_OC_TYPE_ON, isOCAutomaticallyOn)
            return intent
        }
    }
}

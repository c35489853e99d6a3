/*
 * Shows the notification permission prompt and wires its buttons to
 * NotificationPermissionsPresenter, which decides what to record and when to close. onCreate
 * injects dependencies, lays out the data-bound view, registers the permission handler with this
 * activity and passes the source read from the intent to the presenter. The presenter calls back
 * into requestNotificationPermission or close, and a finished permission request ends the activity
 * through the presenter's close path.
 */
package com.gartavio.womancalendar.permission.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.permission.mvp.NotificationPermissionsPresenter
import dagger.android.AndroidInjection
import databinding.AcNotificationPermissionsBinding
import app.ui.setStatusBarLight
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.permission.NotificationPermissionHandler as NotificationPermissionManager
import permissionview.NotificationPermissionsView
import onboarding7.AppTheme
import javax.inject.Inject

public class NotificationPermissionsActivity : BaseActivity(), NotificationPermissionsView {
    @Inject @InjectPresenter lateinit var presenter: NotificationPermissionsPresenter

    @Inject lateinit var theme: AppTheme

    @Inject lateinit var permissionRequestDelegate: NotificationPermissionManager

    private lateinit var binding: AcNotificationPermissionsBinding

    public companion object {
        public fun newIntent(context: Context): Intent {
            return Intent(context, NotificationPermissionsActivity::class.java).apply {
                putExtra("param_source", Source.IN_APP)
            }
        }

        public fun newSettingsIntent(context: Context): Intent {
            return Intent(context, NotificationPermissionsActivity::class.java).apply {
                putExtra("param_source", "SETTINGS")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter field that providePresenter
        // returns is already set whenever Moxy asks for it during or after that call.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setStatusBarLight(!theme.isDark)

        val binding: AcNotificationPermissionsBinding =
            DataBindingUtil.setContentView(this, R.layout.ac_notification_permissions)
        this.binding = binding
        binding.allowButton.setOnClickListener { presenter.onAllowClicked() }
        binding.laterButton.setOnClickListener { presenter.onLaterClicked() }

        permissionRequestDelegate.registerForActivity(this)

        // A newIntent extra holds the enum itself rather than a string, so getStringExtra yields
        // null and the default gives IN_APP. The settings intent's "SETTINGS" goes through
        // valueOf, which throws on any string that is not a constant name.
        presenter.setSource(intent.takeIf { it != null }
            ?.getStringExtra("param_source") ?.let { Source.valueOf(it) }
            ?: Source.IN_APP)
    }

    @ProvidePresenter
    public fun providePresenter(): NotificationPermissionsPresenter {
        return presenter
    }

    override fun close() {
        finish()
    }

    override fun requestNotificationPermission() {
        permissionRequestDelegate.requestPermissions {
            presenter.onCloseClicked()
        }
    }

    /**
     * Constant names double as the string extra parsed in onCreate, and analyticsName feeds the
     * screen event that the presenter tracks.
     */
    public enum class Source {
        SETTINGS("Settings"),
        IN_APP("InApp"),
        ;

        public val analyticsName: String

        private constructor(analyticsName: String) {
            this.analyticsName = analyticsName
        }
    }
}

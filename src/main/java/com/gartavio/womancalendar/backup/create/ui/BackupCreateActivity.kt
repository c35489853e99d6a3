/*
 * Hosts the backup-saving screen: it reads the required source extra, picks a light or dark theme,
 * inflates the layout and sends button clicks to the presenter. The presenter answers through the
 * BackupView methods to show the last backup date, toggle progress, show an error dialog, share
 * links or open the help screen. The binding, the stored dialog and the result launcher are shared
 * by these callbacks. The order in onCreate matters: injection first, then the theme, then
 * super.onCreate and inflation.
 */
package com.gartavio.womancalendar.backup.create.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.backup.create.mvp.BackupCreatePresenter
import com.gartavio.womancalendar.backup.help.ui.BackupHelpActivity
import ui.binding.AcBackupCreateBinding
import app.date.DateFormatter
import injection.Injector
import app.feedback.FeedbackUtils
import app.feedback.FeedbackData
import javax.inject.Inject
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.threeten.bp.LocalDateTime
import backup.BackupSource
import app.analytics.events3.SaveSource as ContentBlock
import app.ui.setStatusBarLight
import onboarding7.AppTheme
import app.ui.helpers.dpToPxInt
import app.ui.utils.fadeBoolean
import app.backup.BackupView

class BackupCreateActivity : MvpAppCompatActivity(), BackupView {

    @Inject
    lateinit var theme: AppTheme
    private lateinit var sendEmailLauncher: ActivityResultLauncher<Intent>

    private lateinit var binding: AcBackupCreateBinding

    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run first because the theme and the presenter fields are read below, and
        // Moxy asks for the presenter during super.onCreate.
        Injector.inject(this)
        // The extra holds an enum name written by createIntent. A missing extra throws
        // RuntimeException, and an unknown name makes valueOf throw IllegalArgumentException.
        val source = intent?.getStringExtra(PARAM_SOURCE)?.let { ContentBlock.valueOf(it) } ?: throw RuntimeException("Cannot find source")

        // set theme for activity and resources before any content inflation
        val actualTheme = resolveTheme(theme, source)
        setTheme(actualTheme)

        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setStatusBarLight(!theme.isDark)

        binding = DataBindingUtil.setContentView(this, R.layout.ac_backup_create)

        // The presenter gets the source before any click listener can reach it.
        presenter.setSource(source)
        binding.btnHelp.setOnClickListener { presenter.showBackupSource() }

        // Identity comparison works because enum constants are singletons. The settings entry gets
        // a back arrow, and every other source gets a close icon.
        val isOpenedFromSettings = source === ContentBlock.SETTINGS
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(this, if (isOpenedFromSettings) R.drawable.ic_arrow_back_light else R.drawable.ic_close_black)
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.btnDownload.setOnClickListener { presenter.downloadBackup() }
        binding.btnShare.setOnClickListener { presenter.shareBackup() }

        // Registration happens in onCreate because launchers must be registered before the
        // activity starts. showBackupLink and showFeedback both reuse this launcher.
        sendEmailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // Result is ignored
        }
    }

    /**
     * Returns the origin light style when isDark is false and the origin dark style when it is
     * true.
     */
    private fun resolveTheme(theme: AppTheme, source: ContentBlock): Int {
        val isDark = theme.isDark
        return when (isDark) {
            false -> R.style.WomanCalendar_Theme_OriginLight
            true -> R.style.WomanCalendar_Theme_OriginDark
        }
    }

    /**
     * Moxy calls this to get the presenter, so the injected instance is used instead of one Moxy
     * would construct.
     */
    @ProvidePresenter
    fun createPresenter(): BackupCreatePresenter {
        return presenter
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: BackupCreatePresenter

    /**
     * With a null date, the label is hidden and the actions get a 16dp top margin. With a date,
     * the label shows the formatted day and the margin is 8dp.
     */
    override fun showLastBackupDate(date: LocalDateTime?) {
        val smallMarginInPixels = 8.dpToPxInt()
        val largeMarginInPixels = 16.dpToPxInt()
        date?.toLocalDate()?.let {
            binding.tvBackupCreated.text = DateFormatter.formatDateMaybeYear(this, it, false)
        }
        binding.tvBackupCreated.visibility = if (date != null) View.VISIBLE else View.GONE
        (binding.backupActions.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The existing layout params object is changed in place.
            topMargin = if (date == null) largeMarginInPixels else smallMarginInPixels
        }
    }

    /**
     * FeedbackUtils builds the share intent, and it is started through the shared launcher.
     */
    override fun showBackupLink(backupLink: Uri) {
        FeedbackUtils.shareBackup(this, backupLink) { intent -> sendEmailLauncher.launch(intent) }
    }

    /**
     * Enables both buttons, fades the cloud and mail icons in and fades both progress bars out.
     */
    override fun showProgress() {
        binding.btnDownload.isEnabled = true
        binding.btnShare.isEnabled = true
        binding.ivCloud.fadeBoolean(true)
        binding.ivMail.fadeBoolean(true)
        binding.progressBar.fadeBoolean(false)
        binding.progressBarEmail.fadeBoolean(false)
    }

    /**
     * Disables both buttons, fades the icons out and fades both progress bars in.
     */
    override fun hideProgress() {
        binding.btnShare.isEnabled = false
        binding.btnDownload.isEnabled = false
        binding.ivCloud.fadeBoolean(false)
        binding.ivMail.fadeBoolean(false)
        binding.progressBar.fadeBoolean(true)
        binding.progressBarEmail.fadeBoolean(true)
    }

    override fun showError() {
        // The dialog is kept in a field so onPause can dismiss it. The feedback button also
        // reports to the presenter, while retry only closes the dialog.
        dialog = MaterialAlertDialogBuilder(this, R.style.WomanCalendar_Theme_AlertDialog)
            .setTitle(R.string.backup_save_error_title)
            .setMessage(R.string.backup_save_error_message)
            .setNegativeButton(R.string.backup_save_error_feedback) { dlg, _ ->
                dlg.dismiss()
                presenter.reportProfileNotFound()
            }
            .setPositiveButton(R.string.backup_save_error_retry) { dlg, _ ->
                dlg.dismiss()
            }
            .create().apply { show() }
    }

    override fun showFeedback(feedbackData: FeedbackData) {
        FeedbackUtils.sendFeedback(this, feedbackData) { intent -> sendEmailLauncher.launch(intent) }
    }

    override fun onPause() {
        // Dismissing on pause keeps the dialog from outliving the window. Clearing the field makes
        // a second pause do nothing.
        dialog?.apply {
            dismiss()
            dialog = null
        }
        super.onPause()
    }

    override fun showBackupSource(source: BackupSource) {
        startActivity(BackupHelpActivity.newIntent(this, source))
    }

    override fun showRestoreLink(backupLink: Uri) {
        shareBackupLink(backupLink)
    }

    private fun shareBackupLink(backupLink: Uri) {
        // Skips the chooser when the activity is already closing.
        if (!isFinishing) {
            ShareCompat.IntentBuilder(this)
                .setType("application/clover")
                .setStream(backupLink)
                .startChooser()
        }
    }

    /**
     * createIntent stores the enum name, which onCreate turns back into the enum with valueOf.
     */
    companion object Launcher {
        private const val PARAM_SOURCE = "param_source"

        fun createIntent(context: Context, source: ContentBlock): Intent {
            val intent = Intent(context, BackupCreateActivity::class.java)
            intent.putExtra(PARAM_SOURCE, source.name)
            return intent
        }
    }

}

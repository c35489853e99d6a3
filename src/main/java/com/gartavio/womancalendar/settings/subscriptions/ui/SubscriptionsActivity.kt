/*
 * Activity for the subscriptions screen that renders what `SubscriptionsPresenter` pushes through
 * `PurchaseListView`. The presenter comes from Moxy under a fixed tag and is built from the
 * injected provider. `onCreate` injects first, because the theme chosen before `super.onCreate`
 * depends on the injected `AppTheme`. The cancel and error dialogs are kept in fields so `onPause`
 * can dismiss them.
 */
package com.gartavio.womancalendar.settings.subscriptions.ui

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.settings.subscriptions.mvp.SubscriptionsPresenter
import purchase.view.PurchaseListView
import subscription.view.SubscriptionItemView
import javax.inject.Inject
import moxy.MvpAppCompatActivity
import moxy.ktx.MoxyKtxDelegate
import ui.binding.AcSubscriptionsBinding
import injection.Injector
import onboarding7.AppTheme
import app.ui.utils.dpToPxInt
import app.ui.utils.fadeWithEndAction
import subscription.Entitlement
import app.ui.setStatusBarLight
import app.feedback.FeedbackData
import app.feedback.FeedbackUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Provider

class SubscriptionsActivity : MvpAppCompatActivity(), PurchaseListView {

    @Inject
    lateinit var theme: AppTheme

    @Inject
    lateinit var presenterProvider: Provider<SubscriptionsPresenter>

    private lateinit var binding: AcSubscriptionsBinding
    private lateinit var sendEmailLauncher: ActivityResultLauncher<Intent>

    private var cancelDialog: AlertDialog? = null
    private var errorDialog: AlertDialog? = null

    private val presenter: SubscriptionsPresenter by MoxyKtxDelegate(
        mvpDelegate,
        SubscriptionsPresenter::class.java.name + ".presenter"
    ) { presenterProvider.get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run first: `theme` and `presenterProvider` are lateinit and are read
        // right below and by the presenter delegate.
        Injector.inject(this)
        setTheme(getThemeResId(theme))
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setStatusBarLight(!theme.isDark)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_subscriptions)
        // Registered in `onCreate` as the Activity Result API requires. The result is ignored
        // because the launcher only opens the email client for feedback.
        sendEmailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

        binding.btnFeedback.setOnClickListener { presenter.sendFeedback() }
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * Closes any open dialog and drops its reference so it does not outlive the pause. Dialogs are
     * not shown again on resume.
     */
    override fun onPause() {
        cancelDialog?.dismiss()
        cancelDialog = null

        errorDialog?.dismiss()
        errorDialog = null

        super.onPause()
    }

    override fun showItems(items: List<Entitlement>, productIdWithCancellationError: String?) {
        // Clearing first makes each call replace the list rather than append to it, as happens
        // after a cancel error or a restore.
        binding.scrollContainer.removeAllViews()
        items.forEach {
            val itemLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also {
                // 16dp on the sides and 24dp above each item, with no bottom margin, so
                // consecutive items sit 24dp apart.
                it.setMargins(16.dpToPxInt(), 24.dpToPxInt(), 16.dpToPxInt(), 0)
            }
            val view = SubscriptionItemView(this)
            binding.scrollContainer.addView(view, itemLayoutParams)

            // Only the item whose `productId` equals the passed id shows the cancellation error.
            val hasCancellationError = it.productId == productIdWithCancellationError
            view.bind(it, hasCancellationError) { productId ->
                presenter.onProductSelected(productId)
            }
        }
    }

    /**
     * `true` hides the list and feedback button and fades the progress in, and `false` does the
     * reverse.
     */
    override fun showLoading(isLoading: Boolean) {
        binding.scrollContainer.isVisible = !isLoading
        binding.pgLoading.fadeWithEndAction(isLoading)
        binding.btnFeedback.isVisible = !isLoading
    }

    override fun showPurchaseSuccess() {
        // Only reveals the empty-state layout. The list container keeps whatever it last showed.
        binding.llEmptyState.isVisible = true
    }

    override fun showPurchaseStarted(productId: String) {
        // The close button calls `restorePurchases`, which redraws the cached list, and then
        // dismisses. The cancel button calls `cancelSubscription` for this product and relies on
        // the dialog's default dismiss.
        cancelDialog = MaterialAlertDialogBuilder(this, R.style.WomanCalendar_Theme_AlertDialog)
            .setTitle(R.string.subscriptions_cancel_dialog_title)
            .setMessage(R.string.subscriptions_cancel_dialog_msg)
            .setNegativeButton(R.string.subscriptions_cancel_dialog_close) { it, _ ->
                presenter.restorePurchases()
                it.dismiss()
            }
            .setPositiveButton(R.string.subscriptions_cancel_dialog_cancel_sub) { _, _ ->
                presenter.cancelSubscription(productId)
            }
            .create()
            .also {
                it.show()
            }
    }

    override fun hideProgress() {
        // Called by the presenter when the entitlement query fails; it shows a short generic error
        // toast using the application context.
        Toast.makeText(applicationContext, R.string.default_error_msg, Toast.LENGTH_SHORT).show()
    }

    override fun showFeedback(feedbackData: FeedbackData) {
        // `FeedbackUtils` builds the intent and hands it to the lambda, which starts it through
        // the launcher registered in `onCreate`.
        FeedbackUtils.sendFeedback(
            this,
            feedbackData
        ) { sendEmailLauncher.launch(it) }
    }

    override fun showPurchaseError() {
        // Shown after a failed cancel, just before the list is redrawn with the failing item
        // flagged. Its positive button leads to `sendFeedback`.
        errorDialog = MaterialAlertDialogBuilder(this, R.style.WomanCalendar_Theme_AlertDialog)
            .setTitle(R.string.subscriptions_cancel_error_title)
            .setMessage(R.string.subscriptions_cancel_error_subtitle)
            .setNegativeButton(R.string.subscriptions_cancel_dialog_close) { it, _ ->
                it.dismiss()
            }
            .setPositiveButton(R.string.subscriptions_to_feedback) { _, _ ->
                presenter.sendFeedback()
            }
            .create()
            .also {
                it.show()
            }
    }

    /**
     * Maps the injected dark flag to one of the two Origin themes.
     */
    private fun getThemeResId(theme: AppTheme) = when (theme.isDark) {
        false -> R.style.WomanCalendar_Theme_OriginLight
        true -> R.style.WomanCalendar_Theme_OriginDark
    }
}

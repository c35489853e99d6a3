/*
 * Shows a frameless, non-cancelable dialog offering a yearly subscription, styled from the
 * injected AppTheme. create stores the paywall type in the arguments. onViewCreated reads it back,
 * dismisses at once if it is missing, and otherwise hands it to the presenter, which then drives
 * the dialog through the HealthPayWallView callbacks. Either showYearProduct or
 * showRestorePurchase rebinds the continue button, so the latest call decides whether it buys or
 * restores. close() runs the caller's purchase callback before dismissing, while onDismissed only
 * dismisses.
 */
package com.gartavio.womancalendar.paywall.health.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.paywall.health.mvp.HealthPayWallPresenter
import databinding.ViewHealthPayWallBinding
import onboarding7.AppTheme
import app.billing3.InAppProduct
import app.billing3.Purchase2 as InAppPurchase
import injection.FragmentInjector
import viewutil.ViewUtils
import app.ui.helpers.fadeIn
import app.ui.helpers.fadeOut
import moxy.MvpAppCompatDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import view.HealthPayWallView
import javax.inject.Inject

class HealthPayWallDialog : MvpAppCompatDialogFragment(), HealthPayWallView {

    @Inject
    @InjectPresenter
    lateinit var presenter: HealthPayWallPresenter

    @ProvidePresenter
    fun createPresenter(): HealthPayWallPresenter = presenter

    private lateinit var binding: ViewHealthPayWallBinding
    /**
     * Defaults to a no-op so close() can invoke it when nothing was set. It is a plain field, not
     * stored in the arguments, so a dialog recreated by the system holds the no-op again until
     * setPremiumPurchasedCallback is called.
     */
    private var premiumPurchasedCallback: () -> Unit = {}

    @Inject
    lateinit var theme: AppTheme

    companion object {
        private const val PAY_WALL_TYPE = "param_pay_wall_type"

        fun create(payWallType: String): HealthPayWallDialog {
            val bundle = Bundle()
            bundle.putString(PAY_WALL_TYPE, payWallType)

            val dialog = HealthPayWallDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    private fun getThemeResId(theme: AppTheme): Int {
        return if (theme.isDark) {
            R.style.WomanCalendar_Theme_PayWallHealthDialogDark
        } else {
            R.style.WomanCalendar_Theme_PayWallHealthDialogLight
        }
    }


    private fun getPayWallType(): String? {
        val args = arguments
        return args?.getString(PAY_WALL_TYPE)
    }


    override fun showYearProduct(productYear: InAppProduct) {
        val periodString = getString(R.string.paywall_sub_period_per_year)

        // The button carries the whole offer text, built from the store's formatted price and the
        // per-year period string.
        val btnText = getString(
            R.string.paywall_sub_free_period_after,
            productYear.formattedPrice,
            periodString
        )

        binding.btnContinue.text = btnText
        binding.btnContinue.setOnClickListener { presenter.onBuyRequested(productYear) }
    }

    fun setPremiumPurchasedCallback(onPremiumPurchased: () -> Unit) {
        this.premiumPurchasedCallback = onPremiumPurchased
    }

    override fun close() {
        premiumPurchasedCallback.invoke()
        dismissAllowingStateLoss()
    }

    override fun showLoading() {
        binding.progressBar.fadeIn()
    }

    override fun hideLoading() {
        // The button text is emptied here and filled only by the next showYearProduct or
        // showRestorePurchase.
        binding.btnContinue.text = null
        binding.progressBar.fadeOut()
    }

    override fun showError() {
        Toast.makeText(requireContext(), R.string.paywall_error_default, Toast.LENGTH_SHORT).show()
    }

    override fun showRestorePurchase(purchase: InAppPurchase) {
        binding.tvRestoreDesc.setText(R.string.paywall_restore_desc)
        binding.btnContinue.setOnClickListener { presenter.onRestoreRequested(purchase) }
        binding.btnContinue.setText(R.string.paywall_restore)
    }

    override fun onDismissed() {
        // Unlike close(), this dismisses without invoking premiumPurchasedCallback.
        dismissAllowingStateLoss()
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so presenter and theme are set before onCreate
        // reads theme and Moxy asks createPresenter for the presenter.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, getThemeResId(theme))
        // With cancelling off, back presses and outside taps do not dismiss the dialog. In this
        // class it is dismissed only from close(), onDismissed() or a missing paywall type.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment adds the returned root view to its container
        // itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_health_pay_wall,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val payWallType = getPayWallType()

        if (payWallType == null) {
            // dismissAllowingStateLoss avoids an exception if the fragment's state has already
            // been saved.
            dismissAllowingStateLoss()
            return
        }

        presenter.setPaywallType(payWallType)
        binding.btnClose.setOnClickListener { presenter.onCloseRequested() }
        ViewUtils.applyScale(binding.vBackground, 0.95f, 0.78f)
    }
}

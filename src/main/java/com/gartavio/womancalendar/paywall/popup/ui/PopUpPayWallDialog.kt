/*
 * Shows a non-cancelable paywall dialog that offers a discounted yearly product or a purchase
 * restore, acting as a passive view for PopUpPayWallPresenter. onAttach injects the presenter,
 * onViewCreated reads the fragment arguments and calls initPaywall, and the presenter then drives
 * the screen through the view callbacks (title states, products, restore, progress, discount
 * warning, close). Each click is routed back to the presenter, so the view keeps no purchase logic
 * of its own. Every callback touches the view binding, so callbacks must only arrive after
 * onCreateView has inflated it.
 */
package com.gartavio.womancalendar.paywall.popup.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import app.util.getSerializableCompat
import app.billing3.InAppProduct
import app.billing3.Purchase2
import app.period.Period as AnniversaryTerm
import app.period.TimeUnit2 as TermUnit
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.premium.entry.ui.LorviNiaEntryActivity
import com.gartavio.womancalendar.paywall.popup.mvp.PopUpPayWallPresenter
import base.BaseDialogFragment
import databinding.ViewRenewPayWallBinding
import injection.Injector
import java.math.BigDecimal
import java.text.NumberFormat
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import popupview.PopUpPayWallView
import pricing.PriceFormatter
import app.ui.helpers.ThemeAttributes
import app.ui.helpers.fadeIn
import app.ui.helpers.fadeOut
import app.ui.helpers.dpToPxInt
import javax.inject.Inject

class PopUpPayWallDialog : BaseDialogFragment(), PopUpPayWallView {

    @Inject
    @InjectPresenter
    lateinit var presenter: PopUpPayWallPresenter

    private lateinit var binding: ViewRenewPayWallBinding
    /**
     * Percent formatter used only to build the discount label in onViewCreated.
     */
    private val numberFormat: NumberFormat = NumberFormat.getPercentInstance()
    /**
     * Holds the discount warning so onDestroy can dismiss it. It is null when no warning has been
     * built or after teardown.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * PriceFormatter gets presenter.trackEvent as a callback for any events it reports, and its
     * result fills the per-year price string.
     */
    private fun formatPricePerYear(currency: String, price: BigDecimal): String {
        val formattedPrice = PriceFormatter.format(currency, price) { presenter.trackEvent(it) }
        return getString(R.string.paywall_renew_price_per_year, formattedPrice)
    }

    @StringRes
    private fun getRenewHintRes(term: AnniversaryTerm?): Int {
        return if (term?.time == TermUnit.MONTHS) R.string.paywall_renew_next_in_half_year
        else if (term?.time == TermUnit.YEARS) R.string.paywall_renew_next_in_year
        else R.string.paywall_renew_warning_discount_text
    }

    override fun showRenewTitle() {
        binding.premiumAccountView.visibility = View.GONE
        binding.tvTitle.setText(R.string.paywall_renew_title)
        binding.tvSubtitle.setText(R.string.paywall_renew_subtitle)
    }

    /**
     * Turns the title into small subtitle-colored text and the subtitle into large accent text.
     * The content is then pushed down 34dp, with only 2dp between the title and subtitle.
     */
    override fun showPremiumAccountState() {
        binding.premiumAccountView.visibility = View.VISIBLE
        binding.tvTitle.setText(R.string.paywall_renew_premium_account)
        binding.tvTitle.setTextAppearance(R.style.WomanCalendar_Text_Normal14)
        binding.tvTitle.setTextColor(ThemeAttributes.getColorAttr(requireContext(), R.attr.popupPayWallSubtitleColor))
        val topMargin = 34.dpToPxInt()
        binding.tvTitle.updateLayoutParams<ConstraintLayout.LayoutParams> { this.topMargin = topMargin }

        binding.tvSubtitle.setText(R.string.paywall_renew_personal_discount)
        binding.tvSubtitle.setTextAppearance(R.style.WomanCalendar_Text_Bold34)
        binding.tvSubtitle.setTextColor(ThemeAttributes.getColorAttr(requireContext(), R.attr.payWallAccentColor))
        binding.tvSubtitle.updateLayoutParams<ConstraintLayout.LayoutParams> { this.topMargin = 2.dpToPxInt() }

        // This reuses the 34dp value computed for the title.
        binding.contentLayout.updateLayoutParams<ConstraintLayout.LayoutParams> { this.topMargin = topMargin }
        // Reset this constraint to unset
        binding.bottomLayout.updateLayoutParams<ConstraintLayout.LayoutParams> { this.topToBottom = ConstraintLayout.LayoutParams.UNSET }
    }

    /**
     * Returns the lateinit field, so Injector.inject must have set it before Moxy asks for the
     * presenter.
     */
    @ProvidePresenter
    fun providePresenter() = presenter

    override fun showProgress() = binding.progressBar.fadeIn()

    override fun hideProgress() {
        binding.btnAction.text = null
        binding.progressBar.fadeOut()
    }

    override fun showError() = Toast.makeText(requireContext(), R.string.paywall_error_default, Toast.LENGTH_SHORT).show()

    /**
     * Both prices use the product's currency. The action button buys productYear, and isBold picks
     * between the renew label and the continue label.
     */
    override fun showProducts(productYear: InAppProduct, fullPricePerYear: BigDecimal, isBold: Boolean) {
        binding.productsGroup.visibility = View.VISIBLE
        binding.tvRestoreDesc.visibility = View.GONE
        binding.tvFullPrice.text = formatPricePerYear(productYear.currency, fullPricePerYear)
        binding.tvPrice.text = formatPricePerYear(productYear.currency, productYear.price)

        binding.btnAction.setOnClickListener { presenter.buyProduct(productYear) }
        binding.btnAction.setText(if (isBold) R.string.paywall_renew_premium else R.string.paywall_continue)
    }

    /**
     * The premium view, subtitle and restore description change only when the fade-out completes.
     * The button is rewired to restore right away.
     */
    override fun showRestore(purchase: Purchase2) {
        binding.productsGroup.fadeOut {
            binding.premiumAccountView.visibility = View.GONE
            binding.tvSubtitle.visibility = View.VISIBLE
            binding.tvRestoreDesc.fadeIn()
        }
        binding.btnAction.setOnClickListener { presenter.restorePurchase(purchase) }
        binding.btnAction.setText(R.string.paywall_restore)
    }

    override fun closeView() {
        dismissAllowingStateLoss()
    }

    /**
     * Closes this dialog first, then starts the entry activity from the host activity with the
     * paywall type.
     */
    override fun openLorviNia(payWallType: String) {
        dismissAllowingStateLoss()
        with(requireActivity()) {
            startActivity(LorviNiaEntryActivity.getIntent(this, payWallType))
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the presenter field is already set when the base
        // class attaches.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.WomanCalendar_Theme_PayWallRenewDialog)
        // Back presses and outside touches cannot dismiss the dialog. Closing goes through
        // btnClose to presenter.onBackPressed.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment adds the returned root itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_renew_pay_wall, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Closes any warning still on screen so it does not outlive the fragment.
        alertDialog?.let {
            it.dismiss()
            alertDialog = null
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // Without arguments the presenter is never initialized, and the dialog just closes.
        if (args == null) {
            dismissAllowingStateLoss()
            return
        }

        // Bundle.getString returns the default when the key is missing or mapped to null. A null
        // type from newInstance therefore becomes "Renew Premium". The term is read only if its
        // key exists; otherwise it is null.
        val paywallType = args.getString("paywall_type", "Renew Premium")
        val anniversaryTerm = if (args.containsKey("anniversary_term")) {
            args.getSerializableCompat("anniversary_term", AnniversaryTerm::class.java)
        } else null

        presenter.initPaywall(paywallType, anniversaryTerm)

        // Some locales put whitespace between the number and the percent sign
        val discountText = numberFormat.format(0.60f).replace("\\s+".toRegex(), "")
        // 0.60 formats as "60%". Locales that produce "60 %" are stripped to the same text before
        // it fills the save string.
        binding.tvDiscount.text = getString(R.string.paywall_renew_save, discountText)
        // The close button defers to the presenter instead of dismissing the dialog directly.
        binding.btnClose.setOnClickListener { presenter.onBackPressed() }
    }

    override fun showDiscountWarning(term: AnniversaryTerm?) {
        // The reference is stored before show so onDestroy can dismiss the warning. Each call
        // replaces the previous reference.
        alertDialog = MaterialAlertDialogBuilder(requireContext(), R.style.WomanCalendar_Theme_AlertDialog)
                .setTitle(R.string.paywall_renew_warning_discount_title)
                .setMessage(getRenewHintRes(term))
                .setPositiveButton(R.string.paywall_renew_warning_discount_subscribe) { dialog, _ ->
                    dialog.dismiss()
                    // The positive button dismisses the warning itself before telling the
                    // presenter to continue.
                    presenter.onContinueClicked()
                }
                .setNegativeButton(R.string.paywall_renew_warning_discount_refuse) { _, _ -> presenter.onDeclineClicked() }
                .create()
        // The !! holds because the field was assigned on the line above.
        alertDialog!!.show()
    }

    companion object PopUpPayWallDialogFactory {
        /**
         * Both values go under the keys that onViewCreated reads back.
         */
        fun newInstance(payWallType: String?, anniversaryTerm: AnniversaryTerm): PopUpPayWallDialog {
            val bundle = Bundle().apply {
                putString("paywall_type", payWallType)
                putSerializable("anniversary_term", anniversaryTerm)
            }
            return PopUpPayWallDialog().apply { arguments = bundle }
        }
    }

}

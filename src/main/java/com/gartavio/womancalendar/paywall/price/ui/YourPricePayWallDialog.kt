/*
 * Shows a bottom-sheet paywall where the user picks a tariff on a seek bar and then buys, restores
 * or declines a yearly product. The presenter drives the screen through the view methods, and each
 * button press or seek bar change is forwarded back to it. Callers create the dialog through
 * newInstance, which passes in the paywall type. The outcome comes back as a fragment result on
 * the parent fragment manager when closeWithResult runs.
 */
package com.gartavio.womancalendar.paywall.price.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.billing3.InAppProduct
import app.billing3.Purchase2 as InAppPurchase
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.paywall.price.mvp.YourPricePayWallPresenter
import databinding.ViewPopupYourPricePayWallBinding
import injection.Injector
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject
import moxy.MvpBottomSheetDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import pricepaywall.YourPricePayWallView
import priceformat.PriceFormatter
import tariff.Tariff
import tariff.getTitleResId
import viewutils.hideAnimated
import viewutils.showAnimated

class YourPricePayWallDialog : MvpBottomSheetDialogFragment(), YourPricePayWallView {

    @Inject
    @InjectPresenter
    lateinit var presenter: YourPricePayWallPresenter

    private var refusalDialog: AlertDialog? = null

    private lateinit var binding: ViewPopupYourPricePayWallBinding

    @ProvidePresenter
    fun providePresenter(): YourPricePayWallPresenter {
        return presenter
    }

    /**
     * Injection runs before super.onAttach, so the lateinit presenter is already set when Moxy
     * later calls providePresenter.
     */
    override fun onAttach(context: Context) {
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the dialog is not cancelable, back presses and outside touches do not dismiss
        // it, and closing goes through the presenter.
        setStyle(STYLE_NORMAL, R.style.WomanCalendar_Theme_YourPriceDialog)
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet's frame is looked up through the root's parent and forced fully expanded
        // instead of resting at its peek height.
        val bottomSheet = (binding.root.parent as View)
            .findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // A missing key falls back to TryTrial, so only a fragment with no arguments at all is
        // dismissed.
        val type = arguments?.getString(
            "paywall_type",
            "TryTrial"
        ) ?: return dismissAllowingStateLoss()
        presenter.setPayWallType(type)

        binding.btnClose.setOnClickListener { onCloseClick() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment adds the returned view itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_popup_your_price_pay_wall,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroy() {
        // Dismissing the alert here keeps it from outliving the fragment.
        refusalDialog?.run {
            dismiss()
            refusalDialog = null
        }
        super.onDestroy()
    }

    private fun onCloseClick() {
        // The close button does not dismiss the dialog itself and leaves the next step to the
        // presenter.
        presenter.tryShowOffer()
    }

    private fun onRestoreClick(purchase: InAppPurchase) {
        presenter.onRestoreRequested(purchase)
    }

    private fun onContinueClick(productYear: InAppProduct) {
        presenter.onBuyRequested(productYear)
    }

    private fun onRefusalConfirmed(productYear: InAppProduct, dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
        presenter.onContinueRequested(productYear)
    }

    private fun onRefusalCancelled(dialogInterface: DialogInterface, i: Int) {
        presenter.onOfferDeclined()
    }

    override fun showErrorMessage() {
        Toast.makeText(requireContext(), R.string.paywall_error_default, Toast.LENGTH_SHORT).show()
    }

    override fun hideLoadingView() {
        binding.progressBar.hideAnimated()
    }

    override fun showLoadingView() {
        // The button text is cleared so the progress bar shows in its place. showProductInfo and
        // showRestoreView set the text again.
        binding.btnAction.text = null
        binding.progressBar.showAnimated()
    }

    override fun showRefusalDialog(productYear: InAppProduct) {
        val title = getString(R.string.paywall_refusal_dialog_refuse)
        refusalDialog =
            AlertDialog.Builder(
                requireContext(),
                R.style.WomanCalendar_Theme_RefusePayWallAlertDialog
            )
                .setTitle(title)
                .setMessage(R.string.paywall_renew_warning_discount_text)
                .setPositiveButton(R.string.paywall_alert_no) { it, which -> onRefusalConfirmed(productYear, it, which) }
                .setNegativeButton(R.string.paywall_alert_yes) { it, which -> onRefusalCancelled(it, which) }
                .create()
        refusalDialog?.show()
    }

    override fun showRestoreView(purchase: InAppPurchase) {
        // The product group is set to GONE and the restore text shown only after the hide
        // animation ends. The action button is rebound to restore this purchase.
        binding.productGroup
            .hideAnimated {
                binding.productGroup.visibility = View.GONE
                binding.tvRestoreDesc.visibility = View.VISIBLE
                binding.tvRestoreDesc.showAnimated()
            }
        binding.btnAction.setOnClickListener { onRestoreClick(purchase) }
        binding.btnAction.setText(R.string.paywall_restore)
    }

    override fun closeWithResult(isPurchased: Boolean) {
        // The request key is the class's simple name. A listener on the parent fragment manager
        // must use this key and read the result under the bundle key below.
        val requestKey = YourPricePayWallDialog::class.java.simpleName
        val result = Bundle().apply {
            putSerializable(
                "your_price_paywall_dialog_result_key",
                if (isPurchased) PayWallResult.PURCHASED else PayWallResult.CANCELLED
            )
        }
        parentFragmentManager.setFragmentResult(requestKey, result)
        // Allowing state loss lets the dialog close even after the host has saved its state.
        dismissAllowingStateLoss()
    }

    override fun showProductInfo(productYear: InAppProduct, tariff: Tariff, monthPrice: BigDecimal) {
        // Visibilities are reset here so that this undoes an earlier showRestoreView.
        binding.productGroup.visibility = View.VISIBLE
        binding.tvRestoreDesc.visibility = View.GONE

        binding.tvPricePerYear.text = formatPricePerYear(productYear.formattedPrice, productYear.price)
        // The per-month text passes the product's formatted price together with monthPrice, then
        // appends the lowercased per-month label.
        binding.tvPricePerMonth.text = formatPricePerMonth(productYear.formattedPrice, monthPrice)
        binding.tvTariff.text = tariff.getTitleResId(requireContext())

        binding.btnAction.setOnClickListener { onContinueClick(productYear) }
        binding.btnAction.setText(R.string.paywall_continue)

        // The listener is replaced on every call. Since fromUser is not checked, programmatic
        // progress changes also select a tariff.
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, position: Int, fromUser: Boolean) {
                // Seek bar positions run opposite to the order of tariffs
                val index = Tariff.values().size - position - 1
                // With three tariffs, position 0 selects index 2 and position 2 selects index 0. A
                // position outside 0 until size throws.
                val tariff = Tariff.values()[index]
                presenter.selectTariff(tariff)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun formatPricePerMonth(price: String, priceAmount: BigDecimal): String {
        return String.format(
            Locale.getDefault(),
            "%s / %s",
            PriceFormatter.format(price, priceAmount) { presenter.trackEvent(it) },
            getString(R.string.paywall_sub_period_per_month).lowercase(Locale.ROOT)
        )
    }

    private fun formatPricePerYear(price: String, priceAmount: BigDecimal): String {
        return getString(
            R.string.your_price_paywall_popup_price_per_year,
            PriceFormatter.format(price, priceAmount) { presenter.trackEvent(it) }
        )
    }

    /**
     * Serialized into the fragment result: PURCHASED when closeWithResult gets true, otherwise
     * CANCELLED.
     */
    enum class PayWallResult {
        PURCHASED, CANCELLED
    }

    companion object {
        fun newInstance(type: String): YourPricePayWallDialog {
            val args = Bundle().apply {
                // This key must match the one read in onViewCreated.
                putString("paywall_type", type)
            }
            return YourPricePayWallDialog().apply {
                arguments = args
            }
        }
    }
}

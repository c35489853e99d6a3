/*
 * Shows a holiday-themed subscription offer screen that a Moxy presenter drives through the
 * HolidayPayWallView callbacks. onCreate reads the pay-wall type from the launching intent, passes
 * it to the presenter and fills the fixed discount line. The presenter then calls back to style
 * the screen for an offer type, show a product or a restore option, toggle loading, or leave. The
 * optional next intent packed by createIntent is carried on to whichever screen follows.
 */
package com.gartavio.womancalendar.paywall.holiday.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.billing3.InAppProduct
import app.billing3.Purchase2 as InAppPurchase
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.premium.entry.ui.LorviNiaEntryActivity
import com.gartavio.womancalendar.paywall.holiday.mvp.HolidayPayWallPresenter
import databinding.HolidayPayWallBinding
import extensions.applyInsets
import app.util.getParcelableExtraCompat
import extensions.setTransparentSystemBars
import holiday.HolidayPayWallView
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import injection.Injector
import javax.inject.Inject
import offer.ImageAlignment
import offer.OfferButtonColors
import offer.OfferImage
import offer.OfferTexts
import provider.OfferInfoProvider
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import app.ui.helpers.fadeIn
import app.ui.helpers.fadeOut
import ui.toPx

class HolidayPayWallActivity : MvpAppCompatActivity(), HolidayPayWallView {

    /**
     * Filled first by Injector.inject. Moxy's binder then assigns the presenter it bound, which is
     * the one providePresenter returned whenever Moxy creates a new one.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: HolidayPayWallPresenter

    private lateinit var binding: HolidayPayWallBinding

    /**
     * Default-locale percent formatter, used only for the discount label in onCreate.
     */
    private val numberFormat = NumberFormat.getPercentInstance()
    private var alertDialog: AlertDialog? = null

    @ProvidePresenter
    fun providePresenter(): HolidayPayWallPresenter {
        // Returns the injected instance as is, so it fails with an uninitialized lateinit error if
        // Moxy asks before Injector.inject has run.
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, where Moxy binds presenters and may call
        // providePresenter, which reads this injected field.
        Injector.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_paywall_holiday)

        // Without a pay-wall type in the intent the screen closes at once, and the rest of setup,
        // including the presenter call, is skipped.
        val payWallType = payWallType ?: run {
            finish()
            return
        }
        presenter.setPayWallType(payWallType)

        binding.ivClose.setOnClickListener { presenter.onBackPressed() }

        // 80 / 100f is 0.8, which the percent formatter renders as "80%" in a US locale. The regex
        // then strips any ASCII whitespace a locale puts between number and sign before the value
        // goes into the discount string.
        val rawPercent = 80 / 100f
        val percent = numberFormat.format(rawPercent.toDouble()).replace("\\s+".toRegex(), "")
        binding.tvDiscount.text = getString(R.string.paywall_holiday_get_discount, percent)
    }

    override fun onPause() {
        // Dismissing here keeps the refuse dialog from outliving the paused activity's window.
        // Clearing the field lets a later showRefuseDialog start fresh.
        alertDialog?.dismiss()
        alertDialog = null
        super.onPause()
    }

    override fun setOfferType(offerType: String) {
        // All styling comes from the offer info looked up here. It is applied in order: texts,
        // close-icon tint, background, button colors, optional transparent system bars, then the
        // image.
        val offerInfo = OfferInfoProvider.get(offerType)
        setTexts(offerInfo.texts)
        binding.ivClose.imageTintList = createColorStateList(offerInfo.closeIconColor)
        binding.holidayBackground.setBackgroundResource(offerInfo.backgroundRes)
        setButtonColors(offerInfo.buttonColors)
        offerInfo.decoration
        if (offerInfo.hasTransparentStatusBar) {
            window?.setTransparentSystemBars(true)
        }
        setHolidayImage(offerInfo.image)
    }

    override fun showProduct(product: InAppProduct) {
        // The listener captures this product, so a later showProduct call replaces it with the
        // newer one.
        binding.btnPurchase.setOnClickListener { presenter.onBuyRequested(product) }
        binding.btnPurchase.setText(R.string.paywall_continue)

        // Produces the price, a space, then the per-year suffix, using the device locale.
        val priceText = String.format(
            Locale.getDefault(),
            "%s %s",
            product.formattedPrice,
            getString(R.string.paywall_sub_period_per_year)
        )
        binding.tvPrice.text = priceText
        binding.tvPrice.setVisibility(0)
        binding.tvFullPrice.visibility = 0
        binding.tvRestore.visibility = 8
        binding.tvSubscriptionInfo.visibility = 0
    }

    override fun showRestoreView(purchase: InAppPurchase) {
        // Reuses the purchase button for restoring. Price and subscription details become
        // INVISIBLE, so they keep their space in the layout.
        binding.btnPurchase.setOnClickListener { presenter.onRestoreRequested(purchase) }
        binding.btnPurchase.setText(R.string.paywall_restore)
        binding.tvPrice.visibility = View.INVISIBLE
        binding.tvFullPrice.visibility = View.INVISIBLE
        binding.tvRestore.visibility = View.VISIBLE
        binding.tvSubscriptionInfo.visibility = View.INVISIBLE
    }

    override fun showFullPrice(fullPrice: BigDecimal, currency: String) {
        val formatter = NumberFormat.getCurrencyInstance()
        // Currency.getInstance throws IllegalArgumentException for a code that is not valid ISO
        // 4217. The number format itself follows the default locale.
        formatter.currency = Currency.getInstance(currency)
        binding.tvFullPrice.text = formatter.format(fullPrice)
    }

    override fun close() {
        finish()
    }

    override fun launchNextActivity() {
        // The follow-up screen is optional; the paywall finishes either way.
        val resultIntent = nextIntent
        if (resultIntent != null) {
            startActivity(resultIntent)
        }
        finish()
    }

    override fun launchLorviNia(payWallType: String) {
        // Passes on the pay-wall type and the possibly null next intent, so the entry screen can
        // continue the same chain.
        val intent =
            LorviNiaEntryActivity.createIntent(this, payWallType, nextIntent)
        startActivity(intent)
        finish()
    }

    override fun showRefuseDialog(isForThousand: Boolean) {
        val titleId = R.string.paywall_alert_title_refuse
        // The title is fixed. The message is the first-thousand offer text when isForThousand is
        // true, otherwise the renewal discount warning.
        val messageId =
            if (isForThousand) R.string.paywall_alert_subtitle_offer_for_first_thousand else R.string.paywall_renew_warning_discount_text
        // Kept in a field so onPause can dismiss it.
        alertDialog = c8.ThemedAlertDialogBuilder(this, R.style.WomanCalendar_AlertDialog_PayWall)
            .setTitle(titleId)
            .setMessage(messageId)
            .setPositiveButton(R.string.paywall_alert_no) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                // The button labeled "no" keeps the user on the paywall through onContinueClicked,
                // while the one labeled "yes" reports the refusal through onDeclineClicked.
                presenter.onContinueClicked()
            }
            .setNegativeButton(R.string.paywall_alert_yes) { _: DialogInterface?, _: Int ->
                presenter.onDeclineClicked()
            }
            .create()
        alertDialog?.show()
    }

    override fun hideLoadingView() {
        // Loading and purchase views cross-fade; showLoadingView runs the same pair in reverse.
        binding.progressBar.fadeOut()
        binding.purchaseContainer.fadeIn()
    }

    override fun showLoadingView() {
        binding.progressBar.fadeIn()
        binding.purchaseContainer.fadeOut()
    }

    override fun showErrorMessage() {
        Toast.makeText(
            applicationContext,
            R.string.paywall_error_default,
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun setTexts(texts: OfferTexts) {
        // Discount and subtitle share one color, while the holiday headline has its own color and
        // text.
        binding.tvDiscount.setTextColor(getColorInt(texts.textColor))
        binding.tvSubtitle.setTextColor(getColorInt(texts.textColor))
        binding.tvHoliday.setTextColor(getColorInt(texts.holidayTextColor))
        binding.tvHoliday.setText(texts.holidayText)
    }

    private fun getColorInt(@ColorRes color: Int): Int {
        return ContextCompat.getColor(this, color)
    }

    /**
     * Reads the same literal key that createIntent writes, so the two must match. The result is
     * null when no next intent was given.
     */
    private val nextIntent: Intent?
        get() = intent?.getParcelableExtraCompat("param_next_intent", Intent::class.java)

    private val payWallType: String?
        get() = intent?.getStringExtra(PARAM_PAY_WALL_TYPE)

    private fun setButtonColors(colors: OfferButtonColors) {
        binding.btnPurchase.backgroundTintList = createColorStateList(colors.buttonColor)

        binding.progressBar.indeterminateTintList = createColorStateList(colors.buttonColor)
        binding.tvFullPrice.lineColor = colors.lineColor
    }

    private fun setHolidayImage(image: OfferImage) {
        binding.ivHoliday.setImageResource(image.imageRes)
        binding.ivHoliday.adjustViewBounds = image.adjustViewBounds
        binding.ivHoliday.scaleType = image.scaleType
        // The cast assumes ivHoliday sits in a RelativeLayout and throws ClassCastException
        // otherwise.
        val layoutParams = binding.ivHoliday.layoutParams as RelativeLayout.LayoutParams
        layoutParams.height = image.height
        layoutParams.width = image.width
        // Only the top margin goes through toPx; height and width are assigned as given.
        layoutParams.topMargin = image.topMargin.toPx()
        // Only END and CENTER_HORIZONTAL add a rule; any other alignment keeps the rules the
        // layout already has.
        if (image.alignment === ImageAlignment.END) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        } else if (image.alignment === ImageAlignment.CENTER_HORIZONTAL) {
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        }
        binding.ivHoliday.layoutParams = layoutParams
        // Only the top inset is requested, and only when the offer asks for it.
        binding.ivHoliday.applyInsets(false, image.applyTopInset, false, false)
        binding.ivHoliday.fadeIn()
    }

    private fun createColorStateList(@ColorRes color: Int): ColorStateList {
        return ColorStateList.valueOf(getColorInt(color))
    }

    companion object {

        private const val PARAM_PAY_WALL_TYPE = "param_pay_wall_type"

        /**
         * Builds the intent onCreate expects. The pay-wall type is always stored, while the next
         * intent is added only when it is non-null.
         */
        fun createIntent(context: Context, nextIntent: Intent?, payWallType: String): Intent {
            return Intent(context, HolidayPayWallActivity::class.java).apply {
                nextIntent?.let { putExtra("param_next_intent", it) }
                putExtra(PARAM_PAY_WALL_TYPE, payWallType)
            }
        }
    }
}

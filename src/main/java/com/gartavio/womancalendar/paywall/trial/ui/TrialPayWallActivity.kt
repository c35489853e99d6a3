/*
 * Shows a trial subscription offer and, depending on which view method the presenter calls,
 * renders a plain price, a discounted price with a highlighted figure, or a restore option for an
 * existing purchase. The activity reads the pay wall type, offer type and an optional follow-up
 * intent from its launching intent. It hands the two strings to the injected presenter in
 * onCreate, then only renders what the presenter tells it. The single action button is rebound
 * each time an offer or restore state is shown, so its click always follows the latest state. On
 * completion the stored intent, if any, is started and the screen finishes.
 */
package com.gartavio.womancalendar.paywall.trial.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.paywall.trial.mvp.TrialPayWallPresenter
import fb.TrialPayWallBinding
import app.billing3.InAppProduct
import app.billing3.Purchase2 as InAppPurchase
import app.util.getParcelableExtraCompat
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import utils.DimensionUtils
import app.ui.helpers.fadeIn
import app.ui.helpers.fadeOut
import injection.Injector
import nh.PriceSpan
import trialview.TrialPayWallView
import java.util.Locale
import javax.inject.Inject

class TrialPayWallActivity : MvpAppCompatActivity(), TrialPayWallView {

    companion object IntentFactory {
        private const val PARAM_NEXT_INTENT = "param_next_intent"
        private const val PARAM_PAY_WALL_TYPE = "param_pay_wall_type"
        private const val PARAM_PAY_WALL_OFFER_TYPE = "param_pay_wall_offer_type"

        /**
         * The follow-up intent is stored only when non-null, while both type strings are
         * effectively required, because onCreate finishes at once when either is missing.
         */
        fun createIntent(context: Context,
                         nextIntent: Intent?,
                         payWallType: String,
                         offerType: String): Intent =
            Intent(context, TrialPayWallActivity::class.java).apply {
                nextIntent?.let {
                    putExtra(PARAM_NEXT_INTENT, it)
                }
                putExtra(PARAM_PAY_WALL_TYPE, payWallType)
                putExtra(PARAM_PAY_WALL_OFFER_TYPE, offerType)
            }
    }

    private lateinit var binding: TrialPayWallBinding
    /**
     * The injected instance is also returned to Moxy by createPresenter, so the view callbacks and
     * the field refer to the same presenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: TrialPayWallPresenter

    /**
     * Each read goes back to the current intent rather than caching; a null intent or an absent
     * extra gives null.
     */
    private val nextIntent: Intent?
        get() {
            val intent = intent ?: return null
            return intent.getParcelableExtraCompat(PARAM_NEXT_INTENT, Intent::class.java)
        }

    private val payWallType: String?
        get() {
            val intent = intent ?: return null
            return intent.getStringExtra(PARAM_PAY_WALL_TYPE)
        }

    private val payWallOfferType: String?
        get() {
            val intent = intent ?: return null
            return intent.getStringExtra(PARAM_PAY_WALL_OFFER_TYPE)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependency injection
        Injector.inject(this)
        // Injection runs before super.onCreate so that the presenter field is already set when
        // Moxy asks createPresenter for it during creation.
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_paywall_trial)

        // The close button is wired before validation, so it works even on the path that finishes
        // early.
        binding.ivClose.setOnClickListener { finish() }
        val payWallType = payWallType
        val payWallOfferType = payWallOfferType
        // With a missing type or offer, the presenter is never configured, so no view callbacks
        // follow.
        if (payWallType == null || payWallOfferType == null) {
            finish()
            return
        }

        presenter.setPayWall(payWallType, payWallOfferType)
    }

    @Suppress("deprecation")
    override fun showProduct(product: InAppProduct) {
        // A plain offer hides the discount badge, which showDiscountedProduct makes visible.
        val text = getString(R.string.paywall_trial_info, product.formattedPrice)
        binding.tvDescription.text = text
        binding.discountView.visibility = View.GONE
        showTrialOffer(product)
    }

    @Suppress("deprecation")
    override fun showDiscountedProduct(product: InAppProduct, discount: Int) {
        // The discount number, as text, fills the full-price slot of the message and is the part
        // that receives the highlight span.
        val spannableText = buildTrialPriceText(product.formattedPrice, discount.toString())
        binding.tvDescription.text = spannableText
        binding.discountView.visibility = View.VISIBLE
        binding.tvDiscount.setText(R.string.paywall_trial_discount_55)
        showTrialOffer(product)
    }

    /**
     * Shared by both offer paths, this resets the description padding that showRestore may have
     * set and re-shows the purchase widgets it hid.
     */
    private fun showTrialOffer(product: InAppProduct) {
        binding.btnAction.setOnClickListener { presenter.onBuyRequested(product) }
        binding.btnAction.setText(R.string.paywall_sub_free_period_start)
        binding.tvDescription.setPadding(0, 0, 0, 0)
        binding.btnBuy.visibility = View.VISIBLE
        binding.tvTerms.visibility = View.VISIBLE
        binding.tvTermsHint.visibility = View.VISIBLE
    }

    @Suppress("deprecation")
    private fun buildTrialPriceText(price: String, fullPrice: String): SpannableString {
        // For example, price "$9.99" becomes "$9.99 " followed by the per-year string from
        // resources.
        val periodString = String.format(
            Locale.getDefault(),
            "%s %s",
            price,
            getString(R.string.paywall_sub_period_per_year),
        )
        val text = getString(R.string.paywall_trial_info_full_price, fullPrice, periodString)
        val color = ContextCompat.getColor(this, R.color.brick_red_paywall_bg)
        val radius = DimensionUtils.dpToPx(2)
        val paddingHorizontalLarge = DimensionUtils.dpToPx(4)
        val paddingVerticalNormal = DimensionUtils.dpToPx(3)
        // The slant direction flips when the reverse_layout resource is true, mirroring the
        // highlight for right-to-left layouts.
        val slant =
            if (resources.getBoolean(R.bool.reverse_layout)) PriceSpan.SpanSlant.FORWARD_SLASH
            else PriceSpan.SpanSlant.BACKWARD_SLASH
        val span = PriceSpan(
            color,
            radius,
            slant,
            paddingHorizontalLarge,
            paddingVerticalNormal, paddingHorizontalLarge, paddingVerticalNormal,
        )
        // Only the first occurrence is spanned. For example, if fullPrice is "55" and it starts at
        // index 20, the span covers 20 to 22. The string must appear in the text, since an index
        // of -1 makes setSpan throw.
        val start = text.indexOf(fullPrice)
        val end = start + fullPrice.length

        val spannable = SpannableString(text)
        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }

    @Suppress("deprecation")
    override fun showRestore(purchase: InAppPurchase) {
        binding.btnAction.setOnClickListener { presenter.onRestoreRequested(purchase) }
        binding.btnAction.setText(R.string.paywall_restore)
        val padding = DimensionUtils.dpToPx(4)
        binding.tvDescription.setText(R.string.paywall_restore_desc)
        binding.tvDescription.setPadding(0, padding, 0, padding)
        binding.btnBuy.visibility = View.GONE
        binding.tvTerms.visibility = View.GONE
        binding.tvTermsHint.visibility = View.INVISIBLE
    }

    @ProvidePresenter
    fun createPresenter(): TrialPayWallPresenter = presenter

    /**
     * Loading cross-fades the progress bar in and the content out; hideLoading reverses both.
     */
    override fun showLoading() {
        binding.progressBar.fadeIn()
        binding.trialContainer.fadeOut()
    }

    override fun hideLoading() {
        binding.progressBar.fadeOut()
        binding.trialContainer.fadeIn()
    }

    override fun showError() {
        Toast.makeText(applicationContext, R.string.paywall_error_default, Toast.LENGTH_SHORT).show()
    }

    override fun close() {
        finish()
    }

    /**
     * Any next screen is launched before finishing, and the activity finishes whether or not a
     * next intent was supplied.
     */
    override fun proceedNext() {
        val intent = nextIntent
        intent?.let {
            startActivity(it)
        }
        close()
    }

}

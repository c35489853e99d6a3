/*
 * Shows a full-screen offer for a yearly subscription, themed dark or light from the injected
 * AppTheme. onCreate injects dependencies, picks the theme, binds the layout and passes the
 * paywall type from the intent to the presenter. From then on the presenter drives the screen
 * through the DoubtPayWallView callbacks. showYearProduct and showRestorePurchase each rebind the
 * continue button, so whichever is called last decides whether a tap buys or restores. Back
 * presses go to the presenter; apart from a missing intent, only close() finishes the activity.
 */
package com.gartavio.womancalendar.paywall.doubt.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.paywall.doubt.mvp.DoubtPayWallPresenter
import databinding.AcPaywallDoubtBinding
import app.billing3.InAppProduct
import app.billing3.Purchase2 as InAppPurchase
import app.ui.helpers.animateAlphaWithVisibility
import app.ui.helpers.fadeIn
import app.ui.helpers.fadeOut
import injection.Injector
import lh.DoubtPayWallView
import java.text.NumberFormat
import java.util.Currency
import kotlin.math.roundToInt
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import onboarding7.AppTheme
import javax.inject.Inject

class DoubtPayWallActivity : MvpAppCompatActivity(), DoubtPayWallView {

    @Inject
    lateinit var theme: AppTheme

    /**
     * Moxy gets this same injected instance through createPresenter, so injection must be done
     * before Moxy asks for the presenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: DoubtPayWallPresenter

    @ProvidePresenter
    fun createPresenter(): DoubtPayWallPresenter {
        return presenter
    }

    private lateinit var binding: AcPaywallDoubtBinding


    private fun getThemeResId(theme: AppTheme): Int {
        return if (theme.isDark) {
            R.style.WomanCalendar_Theme_DoubtPayWallDark
        } else {
            R.style.WomanCalendar_Theme_DoubtPayWallLight
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first because theme and presenter are lateinit and are read right after.
        // setTheme comes before super.onCreate so the style is in place when the content view is
        // set.
        Injector.inject(this)
        setTheme(getThemeResId(theme))
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.ac_paywall_doubt)
        val intent = intent
        if (intent == null) {
            finish()
            return
        }


        val paywallType = intent.getStringExtra("param_paywall_type")
        // A missing extra falls back to the fixed type "Special offer".
        presenter.setPaywallType(paywallType ?: "Special offer")

        // Both the on-screen back button and the system back press below call onErrorRetry, which
        // leaves the decision to close to the presenter.
        binding.btnBack.setOnClickListener { presenter.onErrorRetry() }

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onErrorRetry()
                }
            }
        )

    }

    override fun showYearProduct(productYear: InAppProduct) {
        binding.llPrices.visibility = View.VISIBLE
        binding.tvRestoreDesc.visibility = View.GONE

        // For example, a price of 9.99 becomes 9990000 micros. formatPrice turns that into 49.95
        // and rounds it to 50 in the product's currency, while tvPeriod shows the store's own
        // formatted price per year.
        val price = formatPrice(productYear.currency, productYear.price.movePointRight(6).toLong())

        val sub = String.format(
            "%s %s",
            productYear.formattedPrice,
            getString(R.string.paywall_sub_period_per_year),
        )

        binding.tvPeriod.text = sub
        binding.tvPrice.text = price
        binding.btnContinue.setOnClickListener { presenter.onBuyRequested(productYear) }
        binding.btnContinue.setText(R.string.your_price_paywall_popup_continue)
    }

    private fun formatPrice(currencyCode: String, price: Long): String {
        val currencyFormat = NumberFormat.getCurrencyInstance()
        currencyFormat.currency = Currency.getInstance(currencyCode)
        // price is in micros; five times its value is shown, rounded to a whole amount
        return currencyFormat.format((price * 5 / 1_000_000f).roundToInt().toDouble())
    }

    override fun showLoading() {
        binding.progressBar.fadeIn()
    }

    override fun hideLoading() {
        // The button stays blank until showYearProduct or showRestorePurchase gives it text again.
        binding.btnContinue.text = null
        binding.progressBar.fadeOut()
    }

    override fun showError() {
        Toast.makeText(this, R.string.paywall_error_default, Toast.LENGTH_SHORT).show()
    }

    override fun showRestorePurchase(purchase: InAppPurchase) {
        // The restore description is made visible and faded in only from the callback given to
        // animateAlphaWithVisibility, once llPrices is set back to full alpha.
        binding.llPrices.animateAlphaWithVisibility(1f, View.VISIBLE) {
            binding.tvRestoreDesc.visibility = View.VISIBLE
            binding.tvRestoreDesc.fadeIn()
        }
        binding.btnContinue.setOnClickListener { presenter.onRestoreRequested(purchase) }
        binding.btnContinue.setText(R.string.your_price_paywall_popup_restore)
    }

    override fun close() {
        finish()
    }

    companion object {
        fun createIntent(context: Context, targetIntent: Intent?, payWallType: String): Intent {
            val intent = Intent(context, DoubtPayWallActivity::class.java).apply {
                // The target intent is added only when non-null, while the paywall type is always
                // put under the key that onCreate reads.
                targetIntent?.let { putExtra("param_target_intent", it) }
                putExtra("param_paywall_type", payWallType)
            }
            return intent
        }
    }

}

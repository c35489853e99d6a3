/*
 * Shows the paywall as a passive view for PayWallPresenter. Taps, flings, the close button, back
 * presses and product choices go to the presenter, which calls back through the PayWallView
 * methods to switch slides, fill the product list, toggle progress, show restore or refusal states
 * and close. The launching intent carries a start slide, a paywall type and an optional follow-up
 * intent, which is started on close or passed on to the review paywall. Injector.inject runs
 * before super.onCreate, so the injected presenter already exists when the base activity's setup
 * runs.
 */
package com.gartavio.womancalendar.paywall.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.util.getParcelableExtraCompat
import androidx.core.view.forEach
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import app.billing3.InAppProduct as Product
import app.billing3.Purchase2 as Purchase
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.paywall.mvp.PayWallPresenter
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import databinding.AcPaywallBinding
import app.analytics.event.LogEvent
import app.ui.helpers.dpToPxInt
import app.ui.helpers.fadeIn
import app.ui.helpers.fadeOut
import injection.Injector
import javax.inject.Inject
import java.math.BigDecimal
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import paywallview.PayWallView
import widget.ProductView
import kotlin.math.abs

class PayWallActivity : BaseActivity(), PayWallView {

    private lateinit var binding: AcPaywallBinding
    /**
     * Read from R.bool.reverse_layout in onCreate. When true, the fling direction and the tap
     * zones are mirrored.
     */
    private var reverseLayout: Boolean = false
    /**
     * Holds the refusal dialog while it is shown; onPause dismisses it and clears the field.
     */
    private var dialog: AlertDialog? = null

    @Inject
    @InjectPresenter
    lateinit var presenter: PayWallPresenter

    private val gestureListener: GestureDetector.SimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Returning true claims the down event, so the touch listener consumes it and keeps
        // getting the rest of the gesture.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(event1: MotionEvent, event2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Mostly vertical flings are not consumed and change no slide.
            if (abs(velocityY) > abs(velocityX)) {
                return false
            }
            // Normally a leftward fling (negative velocityX) means next; when reversed, a
            // rightward fling does. Example: velocityX = -900 with reverseLayout false gives
            // isNext true.
            var isNext = if (reverseLayout) velocityX > 0 else velocityX < 0
            dispatchSwipe(isNext)
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // width is one third of the root width. A tap past the first third means next,
            // otherwise previous; when reversed, a tap before two thirds means next. Example: root
            // 900 px gives width 300, and a tap at x = 250 gives false normally and true when
            // reversed.
            val width: Float = binding.root.width.toFloat() / 3F
            val isNext = if (reverseLayout) e.x < width * 2 else e.x > width
            dispatchSwipe(isNext)
            return true
        }
    }

    @ProvidePresenter
    fun providePresenter(): PayWallPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_paywall)
        reverseLayout = resources.getBoolean(R.bool.reverse_layout)
        // Missing extras fall back to slide 0 and type "Unknown". With no intent at all the screen
        // finishes and skips listener setup.
        intent?.let {
            val targetSlide = it.getIntExtra(PARAM_TARGET_SLIDE, 0)
            val paywallType = it.getStringExtra(PARAM_PAYWALL_TYPE) ?: "Unknown"
            presenter.setVariant(targetSlide, paywallType)
        } ?: run {
            finish()
            return
        }

        initListeners()

        // Back presses go to the presenter instead of finishing directly, the same path as
        // btnClose.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBackPressed()
            }
        })
    }

    /**
     * The follow-up intent put by createIntentWithTarget, or null when none was given.
     */
    private fun getTargetIntent(): Intent? {
        return intent?.let { it.getParcelableExtraCompat(PARAM_TARGET_INTENT, Intent::class.java) }
    }

    private fun dispatchSwipe(isNext: Boolean) {
        presenter.switchSlide(isNext)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners() {
        // init gesture detector
        val detector = GestureDetector(this, gestureListener)
        binding.touchArea.setOnTouchListener { _, event ->
            try {
                // Events the detector does not consume fall through to the activity's own
                // onTouchEvent. A NullPointerException thrown here is printed, and the event is
                // then offered to onTouchEvent as well.
                return@setOnTouchListener (event != null && detector.onTouchEvent(event)) || super.onTouchEvent(event)
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
            super.onTouchEvent(event)
        }

        binding.btnClose.setOnClickListener {
            presenter.onBackPressed()
        }
    }

    /**
     * Builds one product row with 4 dp top and bottom margins. Its analytics events are forwarded
     * to the presenter.
     */
    private fun createProductView(productViewId: Int): ProductView {
        return ProductView(this){ productEvent: LogEvent ->
            presenter.logEvent(productEvent)
        }.apply {
            id = productViewId
            val params = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val space = 4.dpToPxInt()
            params.setMargins(0, space, 0, space)

            layoutParams = params
        }
    }

    /**
     * Points btnBuy at the chosen product and sets the premium text on the slides. Among the
     * product rows, only the one whose id equals selectedProductViewId is marked selected.
     */
    private fun bindProductButtons(
            product: Product,
            @StringRes premiumTextRes: Int,
            @IdRes selectedProductViewId: Int
    ) {
        binding.btnBuy.setOnClickListener { presenter.onBuyRequested(product) }
        binding.btnBuy.setText(R.string.paywall_continue)

        binding.slideContainer.setPremiumText(premiumTextRes)

        binding.productsContainer.forEach { view ->
            (view as? ProductView)?.apply {
                setSelected(selectedProductViewId == view.getId())
            }
        }
    }

    override fun initSegments(segmentCount: Int) {
        binding.segmentedProgress.setSegmentCount(segmentCount)
        // When the progress listener fires, it advances the slide the same way a forward swipe
        // does.
        binding.segmentedProgress.setProgressListener { dispatchSwipe(true) }
    }

    override fun showSlide(slide: Int, segment: Int) {
        binding.segmentedProgress.setCurrentSegment(segment, true)
        binding.slideContainer.setSlide(slide)
    }

    override fun showDefaultError() {
        Toast.makeText(applicationContext, R.string.paywall_error_default, Toast.LENGTH_SHORT).show()
    }

    override fun showProgress() {
        binding.progressBar.fadeIn()
    }

    override fun hideProgress() {
        binding.btnBuy.text = null
        binding.progressBar.fadeOut()
    }

    /**
     * Repoints btnBuy at restoring this purchase and shows the restore info in place of the
     * subscription info.
     */
    override fun showRestorePurchase(purchase: Purchase) {
        binding.buttonsContainer.setPadding(0, 5.dpToPxInt(), 0, 0)
        binding.btnBuy.setOnClickListener { presenter.onRestoreRequested(purchase) }
        binding.btnBuy.setText(R.string.paywall_restore)
        binding.tvCancel.fadeIn()
        binding.restoreInfo.visibility = View.VISIBLE
        binding.subscriptionInfo.visibility = View.GONE
    }

    override fun closeScreen() {
        finish()
    }

    /**
     * A trial product pairs the free-period text with the yearProductTrial row.
     */
    override fun showProductWithFreePeriod(product: Product) {
        bindProductButtons(
                product,
                R.string.paywall_sub_free_period,
                R.id.yearProductTrial
        )
    }

    /**
     * A product without a trial pairs the no-free-period text with the yearProduct row.
     */
    override fun showProductWithoutFreePeriod(product: Product) {
        bindProductButtons(
                product,
                R.string.paywall_sub_no_free_period,
                R.id.yearProduct
        )
    }

    /**
     * Clears the rows first, so repeated calls do not stack rows. The ids given here are the ones
     * bindProductButtons matches when it marks a row selected.
     */
    override fun showYearProducts(productYear: Product, productYearTrial: Product, fullPricePerYear: BigDecimal, discount: Int) {
        binding.productsContainer.removeAllViews()

        val productYearView: ProductView = createProductView(R.id.yearProduct).apply {
            bindProduct(productYear, fullPricePerYear) { presenter.onProductSelected(productYear) }
            setDiscount(discount)
        }
        binding.productsContainer.addView(productYearView)

        val productYearTrialView: ProductView = createProductView(R.id.yearProductTrial).apply {
            // The trial row gets no comparison price and no discount, unlike the year row.
            bindTrialProduct(productYearTrial, null) { presenter.onProductSelected(productYearTrial) }
        }
        binding.productsContainer.addView(productYearTrialView)
    }

    /**
     * Passes the follow-up intent, which may be null, to the review paywall, then closes this
     * screen.
     */
    override fun openReviewPayWall(paywallType: String) {
        val targetIntent = getTargetIntent()
        val intent = ReviewPayWallActivity.createIntent(this, targetIntent, paywallType)
        startActivity(intent)
        finish()
    }

    /**
     * Starts the follow-up intent only if one was given, then finishes.
     */
    override fun onClose() {
        getTargetIntent()?.let {
            startActivity(it)
        }
        finish()
    }

    /**
     * The positive button dismisses the dialog before notifying the presenter. The negative button
     * relies on the dialog's own dismissal on a button press.
     */
    override fun showRefusalDialog() {
        dialog = MaterialAlertDialogBuilder(this, R.style.WomanCalendar_AlertDialog_PayWall)
                .setTitle(R.string.paywall_refusal_dialog_title)
                .setMessage(R.string.paywall_refusal_dialog_message)
                .setPositiveButton(R.string.paywall_refusal_dialog_try_for_free) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    presenter.onContinueClicked()
                }
                .setNegativeButton(R.string.paywall_refusal_dialog_refuse) { _, _ -> presenter.onDeclineClicked() }
                .create()
        dialog!!.show()
    }

    override fun onPause() {
        // The dialog is dropped on every pause and does not come back on its own on resume.
        dialog?.let {
            it.dismiss()
            dialog = null
        }
        super.onPause()
    }

    companion object {
        const val PARAM_TARGET_INTENT = "param_target_intent"
        const val PARAM_TARGET_SLIDE = "param_target_slide"
        const val PARAM_PAYWALL_TYPE = "param_paywall_type"

        /**
         * Creates an intent for a paywall screen
         * @param context Context calling
         * @param targetSlide target slide to be displayed
         * @return created intent
         */
        fun createIntent(context: Context, targetSlide: Int, paywallType: String?): Intent {
            return createIntentWithTarget(context, null, targetSlide, paywallType)
        }

        fun createIntentWithTarget(
            context: Context,
            targetIntent: Intent?,
            targetSlide: Int,
            paywallType: String?
        ): Intent {
            return Intent(context, PayWallActivity::class.java).apply {
                // The follow-up extra is only put when it is non-null, so getTargetIntent returns
                // null for intents made by createIntent.
                if (targetIntent != null) {
                    putExtra(PARAM_TARGET_INTENT, targetIntent)
                }
                putExtra(PARAM_TARGET_SLIDE, targetSlide)
                // A null paywallType is stored as-is; onCreate then reads it as "Unknown".
                putExtra(PARAM_PAYWALL_TYPE, paywallType)
            }
        }
    }
}

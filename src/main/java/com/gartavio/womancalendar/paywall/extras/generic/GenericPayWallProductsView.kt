/*
 * Renders a two-card subscription picker with a trial switch and a purchase button, and reports
 * the user's choice through two callbacks. Styling comes from XML attributes merged over
 * GenericUiConfig.default() in the constructor. Products arrive later through bindProducts, which
 * builds a yearly card above a monthly card and wires all clicks. A card tap or selectInAppProduct
 * maps a position to highlightedProduct, and updateHighlight then refreshes both cards and the
 * button texts; toggling the switch runs updateSwitch, which re-highlights and calls the switch
 * listener. setDynamicConfig should come before bindProducts, since the trial and progress flags
 * are read from it when cards are built and texts are chosen.
 */
package com.gartavio.womancalendar.paywall.extras.generic

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import app.billing3.InAppProduct
import app.billing3.Purchase2 as InAppPurchase
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.paywall.extras.product.ProductCard
import com.gartavio.womancalendar.paywall.extras.product.ProductCardWithDiscount
import com.gartavio.womancalendar.paywall.extras.product.ProductConfig
import com.gartavio.womancalendar.paywall.extras.product.ProductDiscount
import com.gartavio.womancalendar.paywall.extras.product.ProductPair
import com.gartavio.womancalendar.paywall.extras.product.ProductPosition
import com.gartavio.womancalendar.paywall.extras.product.PlainProductCard
import config.DynamicConfig
import databinding.PayWallProductsBinding
import utils.DimensionUtils as DimensUtils
import app.ui.helpers.fadeOut
import extensions.hide
import extensions.setVisible
import extensions.show
import store.ProductsBundle

class GenericPayWallProductsView : LinearLayoutCompat {

    /**
     * Plan shown in the button texts, derived from card position and switch state by toPlanType.
     */
    private enum class SelectedType { TRIAL, YEAR, MONTH }

    private val binding: PayWallProductsBinding
    /**
     * Null until bindProducts; while null, selectInAppProduct does nothing and positionOfProduct
     * returns UPPER for every pair.
     */
    private var products: ProductsBundle? = null
    /**
     * Read at each use, so a missing config makes the trial and progress features count as
     * disabled.
     */
    private var dynamicConfig: DynamicConfig? = null

    /**
     * The pair the purchase button and the switch act on; it stays null until a card is tapped or
     * selectInAppProduct runs, so before that the button does nothing and the switch listener is
     * not called.
     */
    private var highlightedProduct: ProductPair? = null
    private var upperView: ProductCard? = null
    private var lowerView: ProductCard? = null

    /**
     * Upward travel of one bounce in animateOut, 10dp converted to pixels.
     */
    private val slideDistance = DimensUtils.dpToPxFloat(10f)
    private val verticalMargin = DimensUtils.dpToPx(4)

    private var uiConfig = GenericUiConfig.default()
    /**
     * Shared by both halves of every bounce in animateOut.
     */
    private val interpolator = D1.a_2()

    private var switchListener: (Boolean, InAppProduct) -> Unit = { _, _ -> }
    private var purchaseListener: (InAppProduct) -> Unit = {}

    /**
     * Holds the most recently posted bounce cycle so cancelPendingAnimation can remove it from the
     * view's queue; it starts as an empty runnable.
     */
    private var pendingAnimation: Runnable = Runnable {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pay_wall_products, this, true)
        // Attributes are read before applyUiConfig, so values set in XML replace the defaults
        // before any colour is applied.
        attrs?.let { readAttributes(it) }
        applyUiConfig(uiConfig)
    }

    private fun readAttributes(attrs: AttributeSet) {
        // Each getResourceId or getDimension call falls back to the matching value of the current
        // uiConfig, so an attribute missing from XML keeps the default; for example, without
        // titleTextColor the title colour stays uiConfig.productConfig.titleStyle.textColorRes.
        val styledAttrs = context.theme.obtainStyledAttributes(attrs, R.styleable.GenericPayWallProductsView, 0, 0)
        try {
            val titleStyle = ProductConfig.TitleStyle(
                    textColorRes = styledAttrs.getResourceId(R.styleable.GenericPayWallProductsView_titleTextColor, uiConfig.productConfig.titleStyle.textColorRes),
                    backgroundRes = styledAttrs.getResourceId(R.styleable.GenericPayWallProductsView_titleBackgroundRes, uiConfig.productConfig.titleStyle.backgroundRes)
            )
            val discountStyle =
                    ProductConfig.DiscountStyle(
                            oldPriceTextColorRes = styledAttrs.getResourceId(R.styleable.GenericPayWallProductsView_oldPriceTextColor, uiConfig.productConfig.discountStyle.oldPriceTextColorRes!!),
                            discountBackgroundRes = styledAttrs.getResourceId(R.styleable.GenericPayWallProductsView_discountBackgroundRes, uiConfig.productConfig.discountStyle.discountBackgroundRes!!),
                            discountTextColorRes = styledAttrs.getResourceId(R.styleable.GenericPayWallProductsView_discountColor, uiConfig.productConfig.discountStyle.discountTextColorRes),
                            priceTextColorRes = styledAttrs.getResourceId(R.styleable.GenericPayWallProductsView_discountPriceTextColor, uiConfig.productConfig.discountStyle.priceTextColorRes)
                    )
            val priceStyle = ProductConfig.PriceStyle(
                    textColorRes = styledAttrs.getResourceId(R.styleable.GenericPayWallProductsView_priceTextColor, uiConfig.productConfig.priceStyle.textColorRes),
                    backgroundRes = styledAttrs.getResourceId(R.styleable.GenericPayWallProductsView_priceBackgroundRes, uiConfig.productConfig.priceStyle.backgroundRes)
            )
            val subtitleStyle = ProductConfig.SubtitleStyle(
                    textColorRes = styledAttrs.getResourceId(R.styleable.GenericPayWallProductsView_subtitleTextColor, uiConfig.productConfig.subtitleStyle.textColorRes),
                    backgroundRes = styledAttrs.getResourceId(R.styleable.GenericPayWallProductsView_subtitleBackgroundRes, uiConfig.productConfig.subtitleStyle.backgroundRes)
            )
            val productConfig = ProductConfig(
                    titleStyle = titleStyle,
                    discountStyle = discountStyle,
                    priceStyle = priceStyle,
                    subtitleStyle = subtitleStyle
            )
            uiConfig = GenericUiConfig(
                    textColorRes = styledAttrs.getResourceId(R.styleable.GenericPayWallProductsView_textColor, uiConfig.textColorRes),
                    accentColorRes = styledAttrs.getResourceId(R.styleable.GenericPayWallProductsView_accentColor, uiConfig.accentColorRes),
                    productConfig = productConfig,
                    buttonColors = GenericUiConfig.ButtonColors(
                            tintColorRes = styledAttrs.getResourceId(R.styleable.GenericPayWallProductsView_buttonTintColor, uiConfig.buttonColors.tintColorRes),
                            backgroundRes = styledAttrs.getResourceId(R.styleable.GenericPayWallProductsView_buttonBackgroundRes, uiConfig.buttonColors.backgroundRes)
                    ),
                    bottomMargin = styledAttrs.getDimension(R.styleable.GenericPayWallProductsView_bottomMargin, uiConfig.bottomMargin)
            )
        } finally {
            // The TypedArray is recycled in finally, so it is released even if a lookup throws.
            styledAttrs.recycle()
        }
    }

    private fun applyUiConfig(uiConfig: GenericUiConfig) {
        setSwitch(uiConfig)
        setBackground(uiConfig)

        binding.tvCancelAnytime.setTextColor(resolveColor(uiConfig.textColorRes))
        val trialText = binding.tvTrial
        val accentColor = resolveColor(uiConfig.accentColorRes)
        trialText.setTextColor(accentColor)
        binding.tvDiscount.setTextColor(accentColor)
        // The trial text's compound drawable shares the accent colour with the text.
        TextViewCompat.setCompoundDrawableTintList(trialText, ColorStateList.valueOf(accentColor))

        (binding.content.layoutParams as ConstraintLayout.LayoutParams).apply {
            setMargins(topMargin, marginStart, marginEnd, uiConfig.bottomMargin.toInt())
        }
    }

    // Bounces the view twice, then repeats after a second until cancelled
    private fun scheduleBounce(view: View, delay: Int = 0) {
        // Each cycle reassigns pendingAnimation before posting, so a cancel targets the newest
        // posted cycle; two 400 ms bounces plus the 1000 ms delay give roughly one cycle every 1.8
        // s, and the first call with delay 0 starts at once.
        pendingAnimation = Runnable {
            view.animateOut {
                view.animateOut {
                    scheduleBounce(view, 1000)
                }
            }
        }
        view.postDelayed(pendingAnimation, delay.toLong())
    }

    private fun cancelPendingAnimation(view: View) {
        // Removing the runnable stops the next queued cycle from starting.
        view.handler.removeCallbacks(pendingAnimation)
        view.clearAnimation()
    }

    private fun resolveColor(colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * With the switch on, the trial product is preferred and the regular one is the fallback; a
     * pair with no trial returns regular in both states.
     */
    private fun resolveSelectedPurchase(productPair: ProductPair, isTrialSwitchOn: Boolean): InAppProduct? {
        return if (isTrialSwitchOn) {
            productPair.trial ?: productPair.regular
        } else {
            productPair.regular
        }
    }

    private fun positionOfProduct(productPair: ProductPair): ProductPosition {
        // Only the monthly pair maps to LOWER; any other pair, including every pair while products
        // is still null, maps to UPPER.
        return if (products?.monthly == productPair) ProductPosition.LOWER else ProductPosition.UPPER
    }

    private fun positionOfPurchase(purchase: InAppProduct, products: ProductsBundle): ProductPosition {
        // A purchase maps to UPPER if it equals either yearly variant; anything else, including a
        // product outside the bundle, falls to LOWER.
        return if (products.yearly.regular == purchase || products.yearly.trial == purchase) {
            ProductPosition.UPPER
        } else {
            ProductPosition.LOWER
        }
    }

    /**
     * For example, switch on with UPPER gives TRIAL, switch off with UPPER gives YEAR, and LOWER
     * gives MONTH whatever the switch state.
     */
    private fun toPlanType(position: ProductPosition, isTrialSwitchOn: Boolean): SelectedType = when {
        isTrialSwitchOn && position == ProductPosition.UPPER -> SelectedType.TRIAL
        position == ProductPosition.UPPER -> SelectedType.YEAR
        else -> SelectedType.MONTH
    }

    private fun View.animateOut(endAction: () -> Unit) {
        // One bounce rises by slideDistance over 200 ms, then returns to 0 over 200 ms, and calls
        // endAction only after the return finishes, so chained calls run one after another.
        animate()
                .setDuration(200)
                .translationY(-slideDistance)
                .setInterpolator(interpolator)
                .withEndAction {
                    animate()
                            .setDuration(200)
                            .translationY(0f)
                            .setInterpolator(interpolator)
                            .withEndAction { endAction.invoke() }
                            .start()
                }
    }

    private fun setBackground(uiConfig: GenericUiConfig) {
        val background = binding.purchaseBackground
        background.setBackgroundResource(uiConfig.buttonColors.backgroundRes)
        background.backgroundTintList = ColorStateList.valueOf(resolveColor(uiConfig.buttonColors.tintColorRes))
    }

    private fun setSwitch(uiConfig: GenericUiConfig) {
        val trialSwitch = binding.scTrial
        trialSwitch.setBackgroundResource(uiConfig.switchColors.backgroundRes)
        // ColorStateList picks the first matching state set: checked uses checkedColorRes, and
        // every other state uses uncheckedColorRes.
        trialSwitch.trackTintList = ColorStateList(
                arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(-android.R.attr.state_checked)
                ),
                intArrayOf(
                        resolveColor(uiConfig.switchColors.checkedColorRes),
                        resolveColor(uiConfig.switchColors.uncheckedColorRes)
                )
        )
        binding.scTrial.setBackgroundResource(uiConfig.switchColors.backgroundRes)
    }

    private fun setTrialText(selectedType: SelectedType) {
        val isTrialEnabled: Boolean = dynamicConfig?.trialConfig?.enabled ?: false
        // tvTrial is visible only for the TRIAL plan when the trial config is disabled or absent.
        val visible = !isTrialEnabled && selectedType == SelectedType.TRIAL
        binding.tvTrial.setVisible(visible)
    }

    private fun updateButtonTexts(selectedType: SelectedType) {
        val isTrialEnabled: Boolean = dynamicConfig?.trialConfig?.enabled ?: false
        // The short trial label needs both an enabled trial config and the TRIAL plan; every other
        // case shows the start-now label.
        binding.btnPurchase.setText(if (isTrialEnabled && selectedType == SelectedType.TRIAL) R.string.pay_wall_button_start_trial_short else R.string.pay_wall_button_start_now)
        setTrialText(selectedType)

        // The bottom line depends only on the plan, not on the trial config.
        val bottomPriceTextId: Int = when (selectedType) {
            SelectedType.TRIAL -> R.string.pay_wall_button_trial_bottom_text
            else               -> R.string.pay_wall_button_no_trial_bottom_text
        }
        binding.tvCancelAnytime.setText(bottomPriceTextId)
    }

    private fun selectProduct(productPositionToHighlight: ProductPosition, products: ProductsBundle) {
        // Reads the switch's current state, so a card tap keeps whichever trial mode is already
        // chosen.
        val isTrialSwitchOn = binding.scTrial.isChecked
        updateHighlight(productPositionToHighlight, products, isTrialSwitchOn)
    }

    private fun updateHighlight(highlightedPosition: ProductPosition, products: ProductsBundle, isTrialSwitchOn: Boolean) {

        val purchaseToHighlight = if (isTrialSwitchOn) products.yearly.trial ?: products.monthly.regular else products.monthly.regular
        val purchaseToDisplay = products.monthly.regular

        // Stores the pair behind the chosen position; the purchase button and updateSwitch act on
        // this pair afterwards.
        highlightedProduct = if (highlightedPosition == ProductPosition.UPPER) products.yearly else products.monthly

        upperView?.update(isHighlighted = highlightedPosition == ProductPosition.UPPER, purchase = purchaseToHighlight, isTrialSwitchOn = isTrialSwitchOn)
        lowerView?.update(isHighlighted = highlightedPosition == ProductPosition.LOWER, purchase = purchaseToDisplay, isTrialSwitchOn = isTrialSwitchOn)
        updateButtonTexts(toPlanType(highlightedPosition, isTrialSwitchOn))
    }

    private fun updateSwitch(products: ProductsBundle, isTrialSwitchOn: Boolean) {
        val isTrialEnabled: Boolean = dynamicConfig?.trialConfig?.enabled ?: false
        // The label is picked from the four combinations of switch state and trial flag.
        binding.scTrial.setText(
                if (isTrialSwitchOn) {
                    if (isTrialEnabled) R.string.pay_wall_toggle_hint else R.string.pay_wall_toggle_hint_no_trial_up
                } else {
                    if (isTrialEnabled) R.string.pay_wall_toggle_no_trial_hint else R.string.pay_wall_toggle_no_trial_hint_no_trial
                }
        )

        val trialSwitch = binding.scTrial
        // Turning the switch on stops the bounce; turning it off starts it again at once.
        if (isTrialSwitchOn) cancelPendingAnimation(trialSwitch) else scheduleBounce(trialSwitch)

        dynamicConfig?.progressConfig?.let {
            if (it.enabled && isTrialSwitchOn) {
                // Resetting progress to 0 makes the animation replay from the start on each
                // switch-on.
                binding.animationView.progress = 0f
                binding.animationView.playAnimation()
            }
        }

        // Skipped until a product has been highlighted, so toggling before any selection updates
        // only the label, the bounce and the animation.
        highlightedProduct?.let {
            val position = positionOfProduct(it)
            updateHighlight(position, products, isTrialSwitchOn)
            updateButtonTexts(toPlanType(position, isTrialSwitchOn))

            // Same choice as resolveSelectedPurchase but never null: the trial if present, else
            // the regular product.
            val purchase = if (isTrialSwitchOn) it.trial ?: it.regular else it.regular
            switchListener.invoke(isTrialSwitchOn, purchase)
        }
    }

    fun showProgress() {
        binding.progressBar.fadeOut()
    }

    fun bindProducts(products: ProductsBundle) {
        this.products = products

        // Read at bind time; a config set after this call does not restyle the cards or the switch
        // label.
        val isTrialEnabled: Boolean = dynamicConfig?.trialConfig?.enabled ?: false

        val layoutParams = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT)
        // Both cards share this one params object, each getting 4dp above and below.
        layoutParams.setMargins(0, verticalMargin, 0, verticalMargin)

        val upperView = ProductCardWithDiscount(context)
        upperView.setDiscount(ProductDiscount.Style.DEFAULT)
        upperView.setProduct(products.yearly)
        // The click lambdas capture this bundle, so a tap uses the products passed to the bind
        // that created the card.
        upperView.setOnClickListener { selectProduct(ProductPosition.UPPER, products) }
        upperView.setStyle(uiConfig.productConfig, isTrialEnabled)
        upperView.layoutParams = layoutParams
        this.upperView = upperView

        val lowerView = PlainProductCard(context)
        lowerView.setProduct(products.monthly)
        lowerView.setStyle(uiConfig.productConfig, isTrialEnabled)
        lowerView.setOnClickListener { selectProduct(ProductPosition.LOWER, products) }
        lowerView.layoutParams = layoutParams
        this.lowerView = lowerView

        val productsLayout = binding.layoutProducts
        // Clearing first lets a rebind replace the cards instead of adding a second pair.
        productsLayout.removeAllViews()
        productsLayout.addView(upperView)
        productsLayout.addView(lowerView)

        val trialSwitch = binding.scTrial
        trialSwitch.setText(if (isTrialEnabled) R.string.pay_wall_toggle_no_trial_hint else R.string.pay_wall_toggle_no_trial_hint_no_trial)
        // Replaces any earlier listener; setText above does not fire it, only a change of the
        // checked state does.
        trialSwitch.setOnCheckedChangeListener { _, isChecked -> updateSwitch(products, isChecked) }
        // Starts the bounce immediately, before the user has touched the switch.
        scheduleBounce(trialSwitch)

        binding.btnPurchase.setOnClickListener {
            highlightedProduct?.let {
                // Nothing happens if no product is highlighted; otherwise the trial or regular
                // variant goes to purchaseListener.
                resolveSelectedPurchase(it, binding.scTrial.isChecked)?.let(purchaseListener)
            }
        }
    }

    fun selectInAppProduct(inAppProduct: InAppProduct) {
        // Does nothing before bindProducts; otherwise the purchase's yearly or monthly match picks
        // the card, and the current switch state is kept.
        products?.let { products ->
            val position = positionOfPurchase(inAppProduct, products)
            this@GenericPayWallProductsView.selectProduct(position, products)
        }
    }

    fun showRestoreButton(inAppPurchase: InAppPurchase, onRestorePurchaseRequested: (InAppPurchase) -> Unit) {
        binding.purchaseBackground.setPadding(0, DimensUtils.dpToPx(5), 0, 0)
        // Replaces the purchase click handler; only a later bindProducts installs the purchase
        // handler again.
        binding.btnPurchase.setOnClickListener { onRestorePurchaseRequested.invoke(inAppPurchase) }
        binding.btnPurchase.setText(R.string.pay_wall_button_purchase_restore)
        binding.tvDiscount.visibility = View.VISIBLE
        binding.tvCancelAnytime.fadeOut()
        binding.scTrial.show()
    }

    fun resetPurchaseButton() {
        // Clears the button label and hides the progress bar.
        binding.btnPurchase.setText(null)
        binding.progressBar.hide()
    }

    fun setDynamicConfig(config: DynamicConfig) {
        // Only stores the config; nothing on screen changes until the next bind, card selection or
        // switch toggle.
        this.dynamicConfig = config
    }

    fun setPurchaseListener(onPurchaseRequested: (InAppProduct) -> Unit) {
        // Until this is set, the no-op default ignores purchase requests.
        purchaseListener = onPurchaseRequested
    }

    fun setSwitchListener(onSwitchStateChanged: (Boolean, InAppProduct) -> Unit) {
        // Called with the new switch state and the resolved product of the highlighted pair.
        switchListener = onSwitchStateChanged
    }
}

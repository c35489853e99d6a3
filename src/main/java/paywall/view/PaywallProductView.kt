/*
 * Shows one purchasable product as a selectable card with a check icon, a price line and an
 * optional title and discount badge. The bind methods build a price string whose leading period
 * label goes to SpannableBuilder with a bold span, and they attach the click listener to the card.
 * setSelected swaps icon and stroke on every call but animates colors only when the state flips.
 * It uses the not-selected colors from the two setters, and a white card with black text for the
 * selected state.
 */
package paywall.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import pricing.PriceFormatter
import app.billing3.InAppProduct
import app.ui.helpers.SpannableBuilder
import app.ui.helpers.ColorAnimator
import app.ui.helpers.divideScaled
import app.ui.helpers.dpToPxInt
import app.ui.helpers.fadeIn
import app.ui.helpers.fadeOut
import app.analytics.event.LogEvent
import com.google.android.material.card.MaterialCardView
import com.gartavio.womancalendar.R
import java.math.BigDecimal
import java.util.Locale

/**
 * onErrorAction is handed to PriceFormatter.format for each monthly price; the default ignores
 * every event passed to it.
 */
class PaywallProductView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val onErrorAction: (LogEvent) -> Unit = {}
) :
    RelativeLayout(context, attrs), DiscountTextSettable {

    private val cardView: MaterialCardView
    private val discountText: AppCompatTextView
    private val priceText: AppCompatTextView
    private val titleText: AppCompatTextView
    private val checkImage: ImageView
    // Kept as a color resource ID and resolved only when applied, while notSelectedTextColor holds
    // a ready color int.
    @ColorRes
    private var notSelectedBackgroundColor = R.color.both_white_80
    @ColorInt
    private var notSelectedTextColor = Color.WHITE
    // Stroke width for the selected state, set to 2dp in pixels during init.
    private var strokeWidth = 0


    init {
        inflate(context, R.layout.view_paywall_product, this)
        strokeWidth = 2.dpToPxInt()
        checkImage = findViewById(R.id.ivCheck)
        cardView = findViewById(R.id.cvProduct)
        discountText = findViewById(R.id.tvDiscount)
        priceText = findViewById(R.id.tvProductPrice)
        titleText = findViewById(R.id.tvProductTitle)
    }

    /**
     * Устанавливает сообщение о скидки на товар
     * @param discountPercent Процент скидки на товар
     */
    override fun setDiscountText(discountPercent: Int, isTrial: Boolean) {
        // The percent is formatted with the default locale so its digits follow the device
        // settings; for example 30 fills the template placeholder, and then the badge is made
        // visible.
        discountText.text =
            context.getString(
                R.string.paywall_review_discount_template,
                String.format(Locale.getDefault(), "%d", discountPercent)
            )
        discountText.visibility = View.VISIBLE
    }


    /**
     * Задает для текста о скидки внешний вид
     * @param backroundRes Ресурс фона
     * @param textColor Цвет текста
     */
    fun setDiscountStyle(@DrawableRes backroundRes: Int, @ColorInt textColor: Int) {
        discountText.setBackgroundResource(backroundRes)
        discountText.setTextColor(textColor)
    }

    /**
     * Устанавливает помесячный продукт и обработчик нажатия на него
     * @param product Продукт
     * @param clickListener Обработчик нажатия
     */
    fun bindMonthlyProduct(
        product: InAppProduct,
        clickListener: OnClickListener
    ) {
        // Builds the quantity-1 plural label with a trailing colon and space, then appends the
        // store's preformatted price; only that label is passed with the bold span.
        val monthText = String.format(
            "%s: ", resources.getQuantityString(R.plurals.months, 1, 1)
        )
        val finalString = String.format("%s%s", monthText, product.formattedPrice)
        titleText.fadeOut()
        priceText.text = SpannableBuilder.applySpan(finalString, monthText, listOf(StyleSpan(Typeface.BOLD)))
        priceText.fadeIn()
        cardView.setOnClickListener(clickListener)
    }

    fun bindYearlyProduct(
        product: InAppProduct,
        clickListener: OnClickListener
    ) {
        val monthText = String.format(
            "%s: ", resources.getQuantityString(R.plurals.on_boarding_years, 1, 1)
        )

        // Hidden at once rather than faded, unlike in the monthly binding.
        titleText.isVisible = false

        // Puts the full yearly price and its per-month value from formatMonthlyPrice into one
        // string template.
        val finalString = String.format(
            "%s%s", monthText, context.getString(
                R.string.paywall_review_per_year_per_month,
                product.formattedPrice,
                formatMonthlyPrice(product)
            )
        )
        priceText.text = SpannableBuilder.applySpan(finalString, monthText, listOf(StyleSpan(Typeface.BOLD)))
        priceText.fadeIn()
        cardView.setOnClickListener(clickListener)
    }

    private fun formatPrice(currencyCode: String, price: BigDecimal): String {
        return PriceFormatter.format(currencyCode, price, onErrorAction)
    }

    private fun formatMonthlyPrice(product: InAppProduct): String {
        // Divides by 12 for a per-month figure; for example a yearly price of 60 gives 5, which is
        // then formatted in the product's currency.
        val decimal = product.price.divideScaled("12")
        return formatPrice(product.currency, decimal)
    }

    /**
     * Задает цвет фона для не выбранного состояния
     * @param colorRes Ресурс цвета фона
     */
    fun setNotSelectedBackgroundColor(@ColorRes colorRes: Int) {
        notSelectedBackgroundColor = colorRes
        // Applied to the card at once, whatever the selected state; the stored ID is also an end
        // point of later selection animations.
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, notSelectedBackgroundColor))
    }

    /**
     * Задает цвет шрифта для не выбранного состояния
     * @param color Цвет шрифта
     */
    fun setNotSelectedTextColor(@ColorInt color: Int) {
        notSelectedTextColor = color
        // Only priceText is recolored here, while selection animations recolor both title and
        // price.
        priceText.setTextColor(color)
    }

    fun setProductTitle(@StringRes textRes: Int) {
        titleText.isVisible = true
        titleText.setText(textRes)

    }

    /**
     * Задает выбранное состояние
     * @param selected Выбран или нет
     */
    override fun setSelected(selected: Boolean) {
        // Read before super.setSelected changes it, so the old and new state can be compared.
        val alreadySelected = isSelected
        super.setSelected(selected)

        val selectedDrawable = if (selected) R.drawable.ic_check_review_paywall
        else R.drawable.ic_check_unchecked_white
        checkImage.setImageResource(selectedDrawable)
        // Icon and stroke are reapplied on every call, even when the state stays the same.
        cardView.strokeWidth = if (selected) strokeWidth else 0

        // No color animation runs when the state is unchanged, such as setSelected(true) on a card
        // that is already selected.
        if (isSelected && alreadySelected) return
        if (!isSelected && !alreadySelected) return

        // Going from false to true animates the card from notSelectedBackgroundColor to white and
        // the text from notSelectedTextColor to black; true to false runs the reverse.
        val cardColorFrom =
            if (selected) notSelectedBackgroundColor else R.color.white
        val cardColorTo =
            if (!selected) notSelectedBackgroundColor else R.color.white
        val textColorFrom =
            if (selected) notSelectedTextColor else Color.BLACK
        val textColorTo =
            if (!selected) notSelectedTextColor else Color.BLACK
        ColorAnimator.animateCardBackground(context, cardView, cardColorFrom, cardColorTo)
        ColorAnimator.animateTextColor(titleText, textColorFrom, textColorTo)
        ColorAnimator.animateTextColor(priceText, textColorFrom, textColorTo)
    }

    companion object
}

/*
 * Lets a view show a discount percentage, optionally marked as trial.
 */
package paywall.view

interface DiscountTextSettable {
    fun setDiscountText(discountPercent: Int, isTrial: Boolean = false)
}

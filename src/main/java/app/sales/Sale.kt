/*
 * Sale kinds; all use the analytics name "Sales", and only Holiday carries a promotion.
 */
package app.sales

sealed class Sale(val analyticsName: String = "Sales") {
    data class Holiday(val salePromotion: SalePromotion) : Sale()
    data object Trial : Sale()
    data object Anniversary : Sale()
    data object Personal : Sale()
    data object Renew : Sale()
}

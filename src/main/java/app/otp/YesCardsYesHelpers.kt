/*
 * A banner state holding a mutable list of banner items; equality compares that list.
 */
package app.otp

internal data class YesCardsYesHelpers (
    override val bannerData: ArrayList<BannerUi<Any>>,
) : BannerState()

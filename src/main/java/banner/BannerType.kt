package banner

/**
 * The kinds of banner a slot can show. A slot reports the type of the banner the user closed,
 * and ranks competing banners by this order.
 */
enum class BannerType {
    LACTOFLORENCE,
    AMAZON,
    FEM_FLOW,
    BEPPY,
    FREEDOM,
    SALE,
    CALENDAR_AD,
    TAPBAR_AD,
}

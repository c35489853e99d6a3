package app.matching

import app.billing3.Purchase2
import paywall.assistant.GenericProductData
import paywall.assistant.ProductItem

/**
 * всё, что связано с экраном покупки
 */
data class MatchingGamePayWallState(
    val cards: List<CardItem> = emptyList(),
    val gamePhase: GamePhase = GamePhase.Intro,
    val flippedIndices: List<Int> = emptyList(),
    val isRulesVisible: Boolean = true,
    val isRulesScreenVisible: Boolean = false,
    /** Кнопка «пропустить» в тулбаре */
    val isToolbarActionVisible: Boolean = false,
    /** Слой поверх экрана, забирающий нажатия, пока показывается приз */
    val isOverlayVisible: Boolean = false,
    val isConfettiPlaying: Boolean = false,
    val isPairUpVisible: Boolean = true,
    val isSuperPrizeVisible: Boolean = false,
    /** список покупок */
    val isProductListVisible: Boolean = false,
    val areCardsVisible: Boolean = true,
    /** Лучики */
    val isRaysVisible: Boolean = false,
    /** Пользователь отказался покупать платный доступ */
    val isRefuseToPurchaseAlertVisible: Boolean = false,
    /** Восстановление покупки */
    val isRestoreMode: Boolean = false,
    val isPurchaseLoading: Boolean = false,
    val inAppPurchase: Purchase2? = null,
    val selectedProductItem: ProductItem? = null,
    val genericProducts: GenericProductData? = null
)

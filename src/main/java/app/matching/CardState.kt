package app.matching

/**
 * Per the member comments, Matched is a revealed card whose pair was found.
 */
sealed interface CardState {
    /** Скрытая карточка */
    data object Hidden : CardState
    /** Перевёрнутая карточка */
    data object Revealed : CardState
    /** Перевёрнутая карточка с парой. */
    data object Matched : CardState
}

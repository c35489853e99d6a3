package app.paywall

/**
 * Side-effects of the PayWall.
 */
sealed interface PayWallEffect {

    /** Result of the PayWall: [purchased] = true if user bought something. */
    data class Result(val purchased: Boolean) : PayWallEffect

    /** Launch the Premium Onboarding screen for the given [payWallType]. */
    data class LaunchLorviNia(val payWallType: String) : PayWallEffect

    /**
     * Показать системный диалог отказа.
     * [offersLeft] показывает сколько ещё предложений осталось.
     */
    data class ShowSystemRefusalDialog(val offersLeft: Int) : PayWallEffect

    /**
     * Показать сообщение об ошибке.
     */
    data class ShowError(val th: Throwable) : PayWallEffect
}

package app.matching

/** Игра состоит из трёх фаз */
sealed interface GamePhase {
    /**
     * Before play starts; MatchingGamePayWallState begins in this phase by default.
     */
    data object Intro : GamePhase
    /** Пользователь играет. */
    data object Playing : GamePhase
    /** Пользователь выиграл. */
    data object Won: GamePhase
}

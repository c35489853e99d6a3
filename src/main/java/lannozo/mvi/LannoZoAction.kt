package lannozo.mvi

/**
 * One-off effects posted by the view model for the screen to perform.
 */
sealed interface LannoZoAction {
    data object Close : LannoZoAction
    data object SaveImage : LannoZoAction
    data object ShareImage : LannoZoAction
}

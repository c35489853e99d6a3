package app.view.marker

import app.presentation.GameResultView

/**
 * Adds no members to GameResultView and serves only as a separate view type.
 */
interface MarkerView : GameResultView {

}

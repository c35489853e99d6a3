/*
 * Screen view contract that adds nothing beyond GameResultView.
 */
package app.screen

import app.presentation.GameResultView

interface ScreenView : GameResultView {
}

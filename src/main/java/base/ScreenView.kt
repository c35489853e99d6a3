/*
 * Marker view interface that adds nothing beyond GameResultView.
 */
package base

import app.presentation.GameResultView

interface ScreenView : GameResultView

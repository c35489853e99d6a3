/*
 * Marker view type that adds no commands beyond GameResultView.
 */
package ui.base

import app.presentation.GameResultView

interface ScreenView : GameResultView

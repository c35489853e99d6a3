/*
 * Declares a view contract that adds nothing beyond GameResultView.
 */
package app.onboarding.step3

import app.presentation.GameResultView

interface MarkerView : GameResultView

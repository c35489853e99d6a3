/*
 * Marker view type that extends GameResultView without adding members.
 */
package app.view.complete

import app.presentation.GameResultView

interface BaseStepView : GameResultView {
}

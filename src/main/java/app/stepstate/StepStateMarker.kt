/*
 * Declares StepStateMarker, an interface extending GameResultView with no added members.
 */
package app.stepstate

import app.presentation.GameResultView

interface StepStateMarker : GameResultView

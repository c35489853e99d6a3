/*
 * Base MVP view type that only extends GameResultView and declares no members.
 */
package app.view

import app.presentation.GameResultView

interface BaseMvpView : GameResultView

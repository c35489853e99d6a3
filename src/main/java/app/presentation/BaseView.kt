package app.presentation

import moxy.MvpView

/**
 * Common base of the app's Moxy views.
 */
interface BaseView : MvpView

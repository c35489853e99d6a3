package app.otp

/**
 * The pay SDK's Dagger module of the SPay screen; SPayPresenterProvider provides its presenter.
 */
class SPayModule

package app.torvirio.di

import quanovel.TorviRioCardView as TorviRioView

/**
 * Hands an implementer the TorviRioView it should work with.
 */
interface ViewCallback {

    fun bindView(view: TorviRioView)

}

package app.torvirio.di

import garbetec.TorviRioView

/**
 * Hands an implementer the TorviRioView it should work with.
 */
interface ViewCallback {

    fun bindView(view: TorviRioView)

}

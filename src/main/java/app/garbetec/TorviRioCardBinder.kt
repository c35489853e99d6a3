/*
 * Single-method contract through which an implementation binds to a TorviRioCardView.
 */
package app.garbetec

import quanovel.TorviRioCardView

interface TorviRioCardBinder {
    fun bindView(view: TorviRioCardView)
}

/*
 * Hands a TrialCancelledOfferNotifier to the implementer through one bind call.
 */
package app.trial.di

import trial.offer.TrialCancelledOfferNotifier

interface TrialDelegateBinder {
    fun bind(delegate: TrialCancelledOfferNotifier)
}

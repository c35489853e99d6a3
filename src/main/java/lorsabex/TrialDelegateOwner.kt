/*
 * Single hook for attaching a trial-cancelled offer notifier as a delegate.
 */
package lorsabex

import trial.offer.TrialCancelledOfferNotifier as TrialOfferNotifier

interface TrialDelegateOwner {
    fun setDelegate(delegate: TrialOfferNotifier)
}

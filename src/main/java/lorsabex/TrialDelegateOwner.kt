package lorsabex

import notification.trialoffer.TrialOfferNotifier

/**
 * Implemented by objects that receive a TrialOfferNotifier after construction.
 */
interface TrialDelegateOwner {
    fun setDelegate(delegate: TrialOfferNotifier)
}

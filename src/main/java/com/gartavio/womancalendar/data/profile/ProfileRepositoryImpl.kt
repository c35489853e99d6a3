package com.gartavio.womancalendar.data.profile

import app.dradario.SubscriptionStatus
import app.dradario.SubscriptionStatusListener

/**
 * Forwards each premium status change to the delegate unchanged.
 */
class ProfileRepositoryImpl(
    private val premiumChangedSyncDelegate: SubscriptionStatusListener
) : SubscriptionStatusListener {

    override fun onStatusChanged(status: SubscriptionStatus) {
        premiumChangedSyncDelegate.onStatusChanged(status)
    }
}

/*
 * Implements StatusListener by passing each status change unchanged to the PremiumStatusListener
 * delegate, with no filtering.
 */
package com.gartavio.womancalendar.data.profile

import onboarding7.ResubscriptionStatus as PremiumStatus
import onboarding7.StatusListener

class PremiumChangedSyncAdapter (private val premiumChangedSyncDelegate: PremiumStatusListener): StatusListener {

    override fun onStatusChanged(status: PremiumStatus) {
        premiumChangedSyncDelegate.onStatusChanged(status)
    }
}

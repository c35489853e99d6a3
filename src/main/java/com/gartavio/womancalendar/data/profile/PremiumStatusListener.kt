package com.gartavio.womancalendar.data.profile

import onboarding7.PremiumStatus

/**
 * Receives each premium status change that PremiumChangedSyncAdapter passes on.
 */
interface PremiumStatusListener {
    fun onStatusChanged(status: PremiumStatus)
}

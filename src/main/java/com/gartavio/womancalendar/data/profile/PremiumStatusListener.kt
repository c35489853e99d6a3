/*
 * Receives one premium status value per change reported to it.
 */
package com.gartavio.womancalendar.data.profile

import onboarding7.ResubscriptionStatus as PremiumStatus

interface PremiumStatusListener {
    fun onStatusChanged(status: PremiumStatus)
}

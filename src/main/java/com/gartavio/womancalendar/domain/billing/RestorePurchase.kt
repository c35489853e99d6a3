package com.gartavio.womancalendar.domain.billing

/**
 * A theme purchase that the store already holds and that the theme screens offer to restore.
 */
class RestorePurchase

package com.gartavio.womancalendar.domain.billing

/**
 * A store product that unlocks the paid themes, with its price as the store shows it.
 */
class ThemeProduct(@JvmField val price: String)

package com.gartavio.womancalendar.paywall.extras.product

import app.billing3.InAppProduct

/**
 * One plan of the generic paywall: its regular product and, when the store has one, the same plan
 * with a trial.
 */
data class ProductPair(
    val regular: InAppProduct,
    val trial: InAppProduct?
)

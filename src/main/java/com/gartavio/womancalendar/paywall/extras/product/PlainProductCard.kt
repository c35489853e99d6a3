package com.gartavio.womancalendar.paywall.extras.product

import android.content.Context

/**
 * A product card with no discount badge (the generic paywall's monthly card).
 */
class PlainProductCard(context: Context) : ProductCard(context)

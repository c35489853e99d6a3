package app.paywall3

/**
 * Marks a paywall product as offered with a free trial period; see PaywallProduct.hasTrial.
 */
class PaywallTrial

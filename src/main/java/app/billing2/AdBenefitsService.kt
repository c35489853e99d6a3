package app.billing2

/**
 * The benefits a user has from ad campaigns and redeemed promo codes.
 */
interface AdBenefitsService

package onboarding7

/**
 * Marks the premium categories that are premium plans rather than single guides.
 */
interface PremiumType

package app.dradario

/**
 * Marks the benefit categories that are paid plans; the subscription checks of UserProfile count
 * only these.
 */
interface PaidPlanMarker

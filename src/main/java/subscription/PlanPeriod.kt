/*
 * Billing periods, shortest to longest, each with its plan id string.
 */
package subscription

enum class PlanPeriod(val planId: String) {
    WEEKLY("p1w"),
    MONTHLY("p1m"),
    QUARTERLY("p3m"),
    YEARLY("p1y"),
}

/*
 * Two plan periods; toString returns the plain names Month and Year.
 */
package paywall.review.ui

internal sealed interface PlanPeriod {

    data object Month : PlanPeriod {
        override fun toString(): String = "Month"
    }

    data object Year : PlanPeriod {
        override fun toString(): String = "Year"
    }
}

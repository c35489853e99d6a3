package app.period

import java.io.Serializable

/**
 * toString pairs the count with its unit suffix, so Period(2, MONTHS) gives "2m".
 */
data class Period(val value: Int, val time: TimeUnit2) : Serializable {

    // Compact form such as "3d".
    override fun toString(): String = "$value${time.analyticsName}"
}

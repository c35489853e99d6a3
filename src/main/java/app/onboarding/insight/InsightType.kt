/*
 * Three insight kinds, Serializable so they can travel in a Bundle.
 */
package app.onboarding.insight

import java.io.Serializable

enum class InsightType : Serializable {
    LEARN,
    PATTERNS,
    HONEST
}

/*
 * Outcome of a location lookup; only Unavailable is defined here.
 */
package app.location

internal sealed interface LocationResult {

    object Unavailable : LocationResult
}

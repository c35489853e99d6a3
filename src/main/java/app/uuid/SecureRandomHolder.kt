/*
 * Holds a single SecureRandom, created on first access, for shared use.
 */
package app.uuid

import java.security.SecureRandom

internal object SecureRandomHolder {
    val random = SecureRandom()
}

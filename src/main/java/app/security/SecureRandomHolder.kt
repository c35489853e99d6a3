/*
 * Keeps one SecureRandom for the process; randomUuid draws its bytes from it.
 */
package app.security

import java.security.SecureRandom

internal object SecureRandomHolder {
	val random = SecureRandom()
}

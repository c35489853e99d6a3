/*
 * Signals that backup JSON held no object to read from.
 */
package com.gartavio.womancalendar.data.backup.common.exception

class BackupNotFoundException(override val message: String) : Exception(message)

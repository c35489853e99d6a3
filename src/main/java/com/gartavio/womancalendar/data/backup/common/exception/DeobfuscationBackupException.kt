/*
 * Exception whose message joins a cause's message with the input string, cut to its first 500
 * characters so the message stays bounded; a null input gets its own wording.
 */
package com.gartavio.womancalendar.data.backup.common.exception

class DeobfuscationBackupException : Exception {

    constructor() : super()

    constructor(base64String: String?, throwable: Throwable) : super(buildMessage(base64String, throwable))

    companion object {
        private fun buildMessage(base64String: String?, throwable: Throwable): String {
            return if (base64String == null) {
                "Backup data is null: " + throwable.message
            } else "Deobfuscation failed cause ${throwable.message} : ${base64String.take(500)}"
        }
    }
}

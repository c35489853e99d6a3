/*
 * Holds app identity, size limits and an ordered chain of record hooks. Each property can be read
 * from outside but only set inside this class. applyHooks passes a record through the hooks in
 * insertion order, and each hook receives the previous hook's output.
 */
package app.log

import java.util.concurrent.CopyOnWriteArrayList

class LogConfig {

    var appId: String? = null
        private set

    var appVersion: String? = null
        private set

    var appName: String? = null
        private set

    var attributes: Map<String, Any?> = emptyMap()
        private set

    var retryLimit: Int = 30
        private set

    var batchLimit: Int = 20
        private set

    var breadcrumbLimit: Int = 50
        private set

    var messageLimit: Int = 1000
        private set

    var valueLimit: Int = 500
        private set

    var nameLimit: Int = 10
        private set

    /**
     * Iterating a copy-on-write list in applyHooks sees a stable snapshot, even if the list
     * changes at the same time.
     */
    private val hooks = CopyOnWriteArrayList<RecordHook>()

    /**
     * Runs [record] through every hook. Returns null if a hook drops the record, a hook throws,
     * or the resulting body is blank.
     */
    fun applyHooks(record: LogRecord, onHookError: ((Throwable) -> Unit)?): LogRecord? {
        if (hooks.isEmpty()) return record.takeIf { it.body.isNotBlank() }

        var current = record
        for (hook in hooks) {
            current = try {
                // A null result drops the record at once, and later hooks are not run.
                hook.apply(current) ?: return null
            } catch (t: Throwable) {
                onHookError?.invoke(t)
                // A throwing hook also drops the record. The error is reported only when a
                // callback was passed.
                return null
            }
        }
        // The blank check runs on the final body, so a hook that turns the body into "  " discards
        // the record.
        return current.takeIf { it.body.isNotBlank() }
    }
}

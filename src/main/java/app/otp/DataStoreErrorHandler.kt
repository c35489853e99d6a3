/*
 * Flow catch handler that logs the DataStore error at ERROR level and then emits null, so
 * collectors receive null instead of the exception.
 */
package app.otp

import kotlinx.coroutines.flow.FlowCollector

class DataStoreErrorHandler : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        SdkLogger.listeners
        SdkLogger.log("DataStore::getDataFlow catch error $error", level = LogLevel.ERROR)
        collector.emit(null)
    }
}

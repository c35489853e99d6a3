package reporting

import network.AppContextProvider

/**
 * Crash-shield errors are reported only when reports may be uploaded.
 */
object ReportingConfig {

    fun isReportingEnabled(): Boolean = AppContextProvider.isUploadEnabled()
}

package appinfo

import android.app.Application

/**
 * Gives access to the application the component graph was built for.
 */
class ApplicationInfoProvider(val application: Application)

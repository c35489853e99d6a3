package network

import android.content.Context

/**
 * The application context for code that runs outside DI, and whether reports may be uploaded.
 */
object AppContextProvider {

    lateinit var context: Context

    fun getApplicationContext(): Context = context

    /**
     * There is no report server here, so uploads stay off.
     */
    fun isUploadEnabled(): Boolean = false
}

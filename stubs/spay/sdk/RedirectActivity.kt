// Stand-in for the bank-app pay SDK's redirect activity: no bank app or payment service here, so it closes cancelled
package spay.sdk

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.otp.RedirectHandler
import app.otp.RedirectNavigator
import app.otp.RedirectResultHandler
import app.otp.TargetConverter

class RedirectActivity : AppCompatActivity() {

    /** Set by RedirectActivityInitializer from the SDK component; unset without one. */
    var redirectNavigator: RedirectNavigator? = null

    var redirectHandler: RedirectHandler? = null

    var targetConverter: TargetConverter? = null

    var resultHandler: RedirectResultHandler? = null

    var viewModelFactory: ViewModelProvider.Factory? = null

    /** The redirect screen's view model; the stand-in, with no payment service, makes none. */
    lateinit var viewModel: RedirectViewModel

    /** The last loading state of the view model (RedirectLoadingCollector); the stand-in shows no views. */
    var loading: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleRedirect(this)
    }

    /** Before injection: the stand-in has nothing to prepare. */
    fun prepare() {}

    /** Waits until the screen is ready: the stand-in is ready at once. */
    suspend fun awaitReady() {}

    /** Restores the state saved in bundle (null on a fresh start): the stand-in saves none. */
    fun restoreState(bundle: Bundle?) {}

    /** Sets up the screen's views: the stand-in shows none. */
    fun setupViews() {}

    /** Ends the launch: the stand-in has nothing left to do. */
    fun completeLaunch() {}

    /**
     * Takes a screen state or event of the payment screen; with no bank app to hand over to, the
     * redirect ends cancelled.
     */
    operator fun invoke(event: Any?) {
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {

        @JvmStatic
        fun handleRedirect(activity: RedirectActivity): Any? {
            activity.invoke(null)
            return Unit
        }
    }
}

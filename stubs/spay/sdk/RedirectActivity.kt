// Stand-in for the bank-app pay SDK's redirect activity: no bank app or payment service here, so it closes cancelled
package spay.sdk

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class RedirectActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleRedirect(this)
    }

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

// Stand-in for the checkout SDK's payment screens (the SDK is not served by the registry)
package ru.evtatia.sdk.kassa.payments

import android.app.Activity
import android.os.Bundle

/**
 * Stands in for the tokenize and confirmation screens. Nothing can be paid here: the screen closes
 * at once with RESULT_CANCELED, so callers see a cancelled payment and no purchase is made.
 */
class CheckoutActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}

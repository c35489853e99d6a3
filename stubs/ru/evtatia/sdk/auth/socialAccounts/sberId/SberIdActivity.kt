// Stands in for the Sber ID sign-in, which can't be had here (no Sber ID app, service or account):
// a plain stand-in that answers as a sign-in the user left, so the caller gets RESULT_CANCELED.
package ru.evtatia.sdk.auth.socialAccounts.sberId

import androidx.activity.ComponentActivity
import android.os.Bundle

class SberIdActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}

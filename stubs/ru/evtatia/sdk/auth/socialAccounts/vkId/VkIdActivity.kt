// Stands in for the VK ID sign-in, which can't be had here (no VK ID app, service or account):
// a plain stand-in that answers as a sign-in the user left, so the caller gets RESULT_CANCELED.
package ru.evtatia.sdk.auth.socialAccounts.vkId

import androidx.activity.ComponentActivity
import android.os.Bundle

class VkIdActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}

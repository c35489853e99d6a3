/*
 * A no-argument callback that launches a LaunchInLifecycleBlock on the IO dispatcher within the
 * owner's lifecycle scope, so the work ends with that lifecycle.
 */
package app.otp

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LaunchInLifecycleAction(
    private val owner: ScopeHost,
    private val payload: LaunchPayload,
) : () -> Unit {

    override fun invoke() {
        owner.lifecycleScope.launch(
            Dispatchers.IO,
            block = LaunchInLifecycleBlock(owner, payload, null),
        )
    }
}
